/*
 * A field-less event whose type alone carries the meaning.
 */
package unnamed;

public class NewUserEvent {
}
