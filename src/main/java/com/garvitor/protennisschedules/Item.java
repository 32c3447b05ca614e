/*
 * Lets list code tell date header rows from tournament entry rows.
 */
package com.garvitor.protennisschedules;

public interface Item {
    public  boolean isSection();
}
