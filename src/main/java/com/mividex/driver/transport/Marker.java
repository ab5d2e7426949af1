/*
 * Declares an interface with no members for types to implement.
 */
package com.mividex.driver.transport;

public interface Marker
{

}
