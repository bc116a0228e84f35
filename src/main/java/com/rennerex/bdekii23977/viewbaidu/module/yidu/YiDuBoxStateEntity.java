package com.rennerex.bdekii23977.viewbaidu.module.yidu;

/**
 * A per-row flag for the read list: true when the article is in the box. It starts false.
 */
public class YiDuBoxStateEntity {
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
