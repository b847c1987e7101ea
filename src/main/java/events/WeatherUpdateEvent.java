package events;

/** Posted on the EventBus when a weather report was added or changed, so lists reload. */
public class WeatherUpdateEvent {
}
