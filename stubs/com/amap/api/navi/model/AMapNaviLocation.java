// A stand-in for the map SDK's navigation location (a type only; never produced here).
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
