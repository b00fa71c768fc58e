/*
 * Contract for tree nodes linked by Long IDs to parents.
 */
package com.lorlalio.business.proexpert.utils;

import java.util.List;

public interface ITreeNodeB {
	public Long getNodeID();

	public Long getParentID();
	
	/**
	 * Children use the same interface, so trees can be walked recursively.
	 */
	public List<ITreeNodeB> getChildren();
}
