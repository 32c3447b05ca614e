/*
 * A list header row carrying a formatted date and its tour.
 */
package com.garvitor.protennisschedules;

public class SectionItem implements Item {
    private final String title;
    private final String ttour;
 
    public SectionItem(String title, String ttour) {
        this.title = title;
        this.ttour = ttour;
    }
 
    public String getTitle() {
        return title+"";
    }
    	public String getTour() {
    		return ttour;
    	}	
    @Override
    public boolean isSection() {
        return true;
    }
}
