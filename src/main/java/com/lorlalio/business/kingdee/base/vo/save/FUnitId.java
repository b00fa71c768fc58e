/*
 * Wraps one code whose field is spelled FNUMBER, not FNumber.
 */
package com.lorlalio.business.kingdee.base.vo.save;

public class FUnitId{
	private String FNUMBER;
	public void setFNUMBER(String fNUMBER){this.FNUMBER = fNUMBER;}
	public String getFNUMBER(){return this.FNUMBER;}
}
