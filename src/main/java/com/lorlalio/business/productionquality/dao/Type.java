/*
 * Holds a single public int id, which defaults to zero when unset.
 */
package com.lorlalio.business.productionquality.dao;

public class Type {
    public int id;
}
