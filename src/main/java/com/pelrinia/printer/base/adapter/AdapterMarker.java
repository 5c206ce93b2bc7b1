/*
 * Empty interface with no members, so implementing it adds no behavior.
 */
package com.pelrinia.printer.base.adapter;

public interface AdapterMarker { }
