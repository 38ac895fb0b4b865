/*
 * Holds one picker row, an index plus a display string, and returns that string from
 * getPickerViewText so the picker library can show it; the login screen uses it for area codes and
 * account types.
 */
package com.Solderia.Fresh.fuc.entrance.login;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class AreaNumberBean implements Serializable, IPickerViewData {
	/**
	 * 序号
	 */
	private int index;
	/**
	 * 区域区号名称
	 */
	private String area;

	public AreaNumberBean(int index, String area){
		this.index = index;
		this.area = area;
	}

	public String getArea() {
		return area;
	}

	public int getIndex() {
		return index;
	}

	@Override
	public String getPickerViewText() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
