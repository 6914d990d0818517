// A stand-in for the map SDK's geocoding result (a type only; never produced here).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
