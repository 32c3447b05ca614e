// Stand-in for the legacy ads SDK's AdRequest: an empty request for the AdView stand-in.
package com.google.ads;

public class AdRequest {
}
