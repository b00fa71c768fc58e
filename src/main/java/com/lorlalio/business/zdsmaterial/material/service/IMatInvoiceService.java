package com.lorlalio.business.zdsmaterial.material.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MatInvoiceVO;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Signing state appears in two forms here. confirmSign takes a boolean (true signs, false
 * cancels), while updateSignState takes the codes 1 not signed, 2 signed and 3 signing cancelled.
 * syncToErp needs the invoice id and an org id, whereas pushToErp takes only the invoice id and
 * returns a String.
 */
public interface IMatInvoiceService extends IBaseService<MatInvoiceEntity> {

	/**
	 * 接受物资PC发票单据
	 * @param request
	 * @return
	 */
	Long saveSyncBill(HttpServletRequest request);

	/**
	 * 确认/取消签收
	 * @param matInvoiceId 发票id
	 * @param signState 签收状态（true签收，false取消签收）
	 * @return 发票
	 */
	MatInvoiceVO confirmSign(Long matInvoiceId, boolean signState, String signRemark);

	/**
	 * 同步erp
	 * @param matInvoiceId 发票id
	 * @param orgId 组织id
	 */
	void syncToErp(Long matInvoiceId, Long orgId);

	/**
	 * 校验金额
	 * @param invoiceId 发票id
	 * @return
	 */
	String validateMny(Long invoiceId);

	/**
	 * 提交并启动流程
	 * @param id 发票id
	 * @return MatInvoiceVO 发票VO
	 */
	MatInvoiceVO commitReview(Long id);

	/**
	 * 提交时根据结算单创建者，更换制单人
	 * @param json json
	 * @return  制单人姓名
	 */
	String changeAminEmp(JSONObject json);

	/**
	 * 打印回写
	 * @param invoiceIds 发票id列表
	 * @return  void
	 */
	void updateBillPrintInfo(List<Long> invoiceIds);

	/**
	 * 更新签收状态
	 * @param ids  发票id列表
	 * @param signState 签收状态（1未签收，2已签收，3已取消签收）
	 * @return void
	 */
	void updateSignState(List<Long> ids, Integer signState);

	/**
	 * 重新推送Erp
	 * @param id 发票id
	 * @return
	 */
	String pushToErp(Long id);

	/**
	 * 推送消息
	 * @param msgParam
	 * @param id
	 * @param msgType
	 */
	void sendMsg(PushMsgParameter msgParam, Long id, String msgType);
}
