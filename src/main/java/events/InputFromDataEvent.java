package events;

/**
 * Posted on the event bus when the origin airport of a V3 flight search form changes.
 */
public class InputFromDataEvent {
}
