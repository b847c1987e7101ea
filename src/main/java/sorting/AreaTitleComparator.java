package sorting;

import java.util.function.Function;

/**
 * The sort key of an auto-numbered area point title ("A12" gives 12): the number itself, so the
 * highest title sorts last.
 */
public class AreaTitleComparator implements Function<Integer, Integer> {

    @Override
    public Integer apply(Integer titleNumber) {
        return titleNumber;
    }
}
