// A stand-in for the map SDK's guidance info (a type only; never produced here).
package com.amap.api.navi.model;

public class AMapNaviInfo {
}
