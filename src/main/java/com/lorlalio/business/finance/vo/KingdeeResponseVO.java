/*
 * Generic value object for a Kingdee response: the outer wrapper holds one Result, which holds the
 * response status, an id, a number and a list of returned data typed by T. The status in turn
 * holds a success flag, codes, error details and success entities. Lombok @Data generates the
 * accessors.
 */
package com.lorlalio.business.finance.vo;

import java.util.List;

import lombok.Data;

@Data
public class KingdeeResponseVO<T> {

	private Result<T> Result;

	@Data
	public static class Result<T> {
		private RESPONSESTATUS ResponseStatus;

		private Long Id;

		private String Number;

		/**
		 * The element type comes from the type argument given to the outer KingdeeResponseVO.
		 */
		private List<T> NeedReturnData;

	}

	@Data
	public static class RESPONSESTATUS {
		/**
		 * 是否成功
		 */
		private boolean IsSuccess;

		/**
		 * 返回编码
		 */
		private int MsgCode;

		/**
		 * 错误编码
		 */
		private Integer ErrorCode;

		/**
		 * 错误详情
		 */
		private List<ErrorDetail> Errors;

		/**
		 * 成功实体
		 */
		private List<SuccessEntity> SuccessEntitys;

		/**
		 * 成功消息
		 */
		private List<String> SuccessMessages;

	}

	@Data
	public static class ErrorDetail {

		/**
		 * 字段名
		 */
		private String FieldName;


		/**
		 * 错误详情
		 */
		private String Message;

		/**
		 * 索引
		 */
		private int DIndex;

	}

	@Data
	public static class SuccessEntity {
		private Long Id;

		private String Number;

		private int DIndex;

	}

}
