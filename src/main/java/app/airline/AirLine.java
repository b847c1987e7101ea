package app.airline;

import com.brilator.beans.PointBean;
import com.brilator.entities.Line;
import com.brilator.module.ui.mivenia.airline.AirLineType;

import java.util.List;

/**
 * The route the flight map flies (AirLineViewModel's active line): the line with its points, what
 * was last done with it (a LineActionBean value such as INIT, ACTIVE or STOP) and its kind, a
 * planned line or a direct-flight leg.
 */
public class AirLine {
    private Integer lineAction;
    private Line line;
    private AirLineType lineType = AirLineType.NORMAL;

    public Integer getLineAction() {
        return lineAction;
    }

    public void setLineAction(Integer lineAction) {
        this.lineAction = lineAction;
    }

    public void changeLineAction(int lineAction) {
        this.lineAction = lineAction;
    }

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public AirLineType getLineType() {
        return lineType;
    }

    public void setLineType(AirLineType lineType) {
        this.lineType = lineType;
    }

    /** The line's points, or null while no line is set. */
    public List<PointBean> getPoints() {
        return line != null ? line.getPointBeanList() : null;
    }

    /** Replaces the line's points (an edited route); does nothing while no line is set. */
    public void updatePoints(List<PointBean> points) {
        if (line != null) line.setPointBeanList(points);
    }

    @Override
    public String toString() {
        return "AirLine{lineAction=" + lineAction + ", lineType=" + lineType + ", line=" + (line != null ? line.getId() : null) + "}";
    }
}
