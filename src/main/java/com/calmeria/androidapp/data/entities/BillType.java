/*
 * Bill type compared by id and name, so it can be used as a hash key.
 */
package com.calmeria.androidapp.data.entities;

public class BillType {

	public int id;
	public String name;

	public BillType() {
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		BillType type = (BillType) o;

		if (id != type.id)
			return false;
		return name != null ? name.equals(type.name) : type.name == null;

	}

	@Override
	public int hashCode() {
		// The hash agrees with equals: id 2 with a null name gives 31*2+0 = 62.
		int result = id;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		return result;
	}
}
