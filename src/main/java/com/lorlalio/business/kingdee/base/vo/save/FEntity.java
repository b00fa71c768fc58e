/*
 * Holds the fields of one entry row, with Lombok @Data generating its accessors. Its coded fields
 * are wrapper objects that each carry a single FNumber string, or FNUMBER in FUnitId's case.
 */
package com.lorlalio.business.kingdee.base.vo.save;

import java.util.Map;

import lombok.Data;

@Data
public class FEntity {
	private Integer FEntryID;
	private String FEXPLANATION;
	private FACCOUNTID FACCOUNTID;
	private Map<String, FDetailID> FDetailID; //存放自由辅助
	private FCURRENCYID FCURRENCYID;
	private FEXCHANGERATETYPE FEXCHANGERATETYPE;
	/**
	 * This field is typed Object, as are FPrice through FCREDIT, so any value type can be
	 * assigned.
	 */
	private Object FEXCHANGERATE;
	private FUnitId FUnitId;
	private Object FPrice;
	private Object FQty;
	private Object FAMOUNTFOR;
	private Object FDEBIT;
	private Object FCREDIT;
	private FSettleTypeID FSettleTypeID;
	private String FSETTLENO;
	private String FBUSNO;
	private Integer FEXPORTENTRYID;
}
