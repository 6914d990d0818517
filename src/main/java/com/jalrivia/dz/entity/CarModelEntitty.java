/*
 * Plain holder for one car model, with public fields and no logic.
 */
package com.jalrivia.dz.entity;

public class CarModelEntitty {

	
	public String id;//车辆id
	public String name;//车辆型号
	public String style;
	public int normType;
	public int status;

}
