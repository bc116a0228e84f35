/*
 * Declares three setup steps a screen implements: init, findView and registeredEvents.
 */
package com.rennerex.bdekii23977.viewbaidu.util;

/** 
* @ClassName: UiLoadTemplate 
* @Description: 初始化的三个公共步骤
*/ 
public interface  UiLoadTemplate{
	public void init() ;

	public void findView() ;

	public void registeredEvents();
}
