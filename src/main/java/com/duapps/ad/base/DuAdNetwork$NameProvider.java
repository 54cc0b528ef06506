/*
 * Declares one accessor through which implementers supply a name string.
 */
package com.duapps.ad.base;

public interface DuAdNetwork$NameProvider {
	public String getName();
}
