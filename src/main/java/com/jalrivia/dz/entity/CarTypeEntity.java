/*
 * Holds a code and a list of CarEntity, each holding CarModelEntitty entries; both lists start
 * empty, and CarEntity, being an inner class, needs an enclosing CarTypeEntity to be constructed.
 */
package com.jalrivia.dz.entity;

import java.util.ArrayList;
import java.util.List;

public class CarTypeEntity {

	public int code;
	public List<CarEntity> list;
	public CarTypeEntity() {
		list = new ArrayList<>();
	}
	public class CarEntity{
		public CarEntity() {
			cmList = new ArrayList<>();
		}
		public int id;
		public String imageUrl;
		public String name;
		public List<CarModelEntitty> cmList;
	}
}
