/*
 * Declares an empty class with no fields or methods.
 */
package com.rennerex.bdekii23977.viewbaidu.module.yidu;

public class YiDuEntity {
}
