/*
 * Holds one tournament row from the schedule query as final fields and formats them for the list
 * and the detail screen.
 */
package com.garvitor.protennisschedules;

public class EntryItem implements Item{
    public final String tname;

	public final String tdate;
    public final String tcity;
    public final String tsurface;
    public final String tinout;
    public final String ttour;
    public final int tid;
    public final int tyear;
    public final String tplayers;
 
    public EntryItem(String tname, String tcity,String tdate, String tsurface, int tid, int tyear, String tinout, String tplayers, String ttour) {
        this.tname = tname;
        this.tdate = tdate;
        this.tyear = tyear;
        this.tid = tid;
        this.tcity = tcity;
        this.tsurface = tsurface;
        this.tinout = tinout;
        this.ttour = ttour;
        // A players value shorter than two characters, including the empty string BaseList passes,
        // is stored as "TBD".
        if (tplayers.length() < 2) {
        	this.tplayers = "TBD";
        }
        else {
        	this.tplayers = tplayers;
        }
    }
    
    @Override
    public boolean isSection() {
        return false;
    }
    public  String shareMessage() {
    	return tname;
    }
    public String getTname() {
    	return tname;
    }
    public int getTyear() {
    	return tyear;
    }
    public String getTinout() {
    	return tinout;
    }
    public String getTplayers() {
    	return tplayers;
    }
    public int getTid() {
    	return tid;
    }
    public String getTdate() {
    	return tdate+", "+tyear;
    }
    /**
     * Returns the date alone; BaseList passes it as wdate, which TournamentDetail parses into a
     * calendar start time.
     */
    public String getcdate() {
    	return tdate;
    }
    public String getTfulltournament() {
    	// Builds the multi-line detail text, e.g. "NAME: Open (ATP)\nWEEK OF: January 4,
    	// 2016\nWHERE: ...", which TournamentDetail shows and uses as the calendar event
    	// description.
    	return "NAME: "+tname+ " ("+ttour+")\n" +"WEEK OF: "+tdate+"\nWHERE: "+tcity+"\nSURFACE: "+tsurface+" "+tinout;
    }
    public String getTtitle() {
    	return this.tname;
    }
    public String getTcity() {
    	return this.tcity;
    }
    public String getTsurface() {
    	return this.tsurface;
    }
}
