package events;

/**
 * Posted on the event bus when the destination airport of a V3 flight search form changes.
 */
public class InputToDataEvent {
}
