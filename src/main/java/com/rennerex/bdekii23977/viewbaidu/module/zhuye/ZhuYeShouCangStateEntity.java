/*
 * Holds one saved-state flag for an article row, which is false until set.
 */
package com.rennerex.bdekii23977.viewbaidu.module.zhuye;

public class ZhuYeShouCangStateEntity {

	 private boolean selectedState = false;	 
	public boolean isSelectedState() {
		return selectedState;
	}
	public void setSelectedState(boolean selectedState) {
		this.selectedState = selectedState;
	}	
}
