/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package app.keyboard.support;

public interface Marker {

}
