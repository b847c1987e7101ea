package map.control;

/**
 * A screen that hosts the weather overlay switches (FlightItemWeatherFragment), styled by
 * CheckBoxStyler.
 */
public interface WeatherHost {
}
