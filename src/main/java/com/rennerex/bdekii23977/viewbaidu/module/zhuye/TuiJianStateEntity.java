package com.rennerex.bdekii23977.viewbaidu.module.zhuye;

/**
 * A per-row flag. When it is true, MyLieBiaoAdapter shows the corner badge. It starts false.
 */
public class TuiJianStateEntity {
	private boolean selectedState = false;

	/**
	 * getSelectedState
	 * 
	 * @return the selectedState
	 */
	public boolean isSelectedState() {
		return selectedState;
	}

	/**
	 * @param selectedState
	 *            the selectedState to set
	 */
	public void setSelectedState(boolean selectedState) {
		this.selectedState = selectedState;
	}
}
