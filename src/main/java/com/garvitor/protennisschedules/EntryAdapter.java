/*
 * Turns each Item row into a freshly inflated view. A section row becomes the header layout
 * showing its title. Any other row is taken as an EntryItem and becomes the entry layout, with its
 * name above a line joining city, surface and the tinout value.
 */
package com.garvitor.protennisschedules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the rows of tfull: a SectionItem as a date header, an EntryItem as its name over its city
 * and surface.
 */
public class EntryAdapter extends ArrayAdapter<Item> {
    private final LayoutInflater inflater;

    public EntryAdapter(Context context, ArrayList<Item> items) {
        // Resource 0 is passed because getView is overridden and inflates its own layouts, so the
        // base adapter never builds a row view itself.
        super(context, 0, items);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = getItem(position);
        if (item.isSection()) {
            // convertView is not reused, so a recycled view of the other row kind can never reach
            // either branch.
            View v = inflater.inflate(R.layout.list_item_section, parent, false);
            ((TextView) v.findViewById(R.id.list_item_section_text)).setText(((SectionItem) item).getTitle());
            return v;
        }
        // Every non-section item must be an EntryItem, or this cast throws ClassCastException.
        EntryItem entry = (EntryItem) item;
        View v = inflater.inflate(R.layout.list_item_entry, parent, false);
        ((TextView) v.findViewById(R.id.list_item_entry_title)).setText(entry.getTname());
        ((TextView) v.findViewById(R.id.list_item_entry_summary)).setText(entry.getTcity() + " - " + entry.getTsurface() + " " + entry.getTinout());
        return v;
    }
}
