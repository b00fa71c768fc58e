package com.lorlalio.business.supbid.other.hystrix;

import com.lorlalio.business.supbid.notice.vo.FileVO;
import com.lorlalio.business.supbid.notice.vo.NoticeVO;
import com.lorlalio.business.supbid.notice.vo.SignVO;
import com.lorlalio.business.supbid.notice.vo.SupOfferVO;
import com.lorlalio.business.supbid.other.api.ISupNoticeApi;
import com.lorlalio.business.supbid.win.vo.BidVO;
import com.lorlalio.business.supbid.win.vo.WinVO;
import com.lorlalio.business.supbid.winbid.vo.WinbidVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Fallback named in ISupNoticeApi's FeignClient annotation. It must stay a Spring bean, or the
 * Feign client cannot be built. Every method must keep the interface's signature.
 */
@Component
public class SupNoticeHystrix implements ISupNoticeApi {

	/**
	 * @Title: saveOrUpdate
	 * @Description: 生成招标通知书
	 * @param saveorUpdateVO
	 */
	@Override
	public CommonResponse<Boolean> saveOrUpdate(NoticeVO saveorUpdateVO) {
		// Returns an error response instead of throwing, so callers learn of the failure only
		// through the response. The argument is ignored and nothing is sent or stored. The same
		// network message is used whatever made the remote call fail.
		return CommonResponse.error("网络问题，请稍后重试！");
	}

	/**
	 * @Title: saveWj
	 * @Description: 生成无纸化标书文件
	 * @param saveorUpdateVO
	 */
	@Override
	public CommonResponse<Boolean> saveWj(NoticeVO saveorUpdateVO) {
		return CommonResponse.error("网络问题，请稍后重试！");
	}

	/**
	 * @Title: addFile
	 * @Description: 文件附件
	 * @param fileVO
	 */
	@Override
	public CommonResponse<Boolean> addFile(FileVO fileVO) {
		return CommonResponse.error("网络问题，请稍后重试！");
	}

	/**
	 * @Title: delFile
	 * @Description: 删除附件
	 * @param vo
	 */
	@Override
	public CommonResponse<String> delFile(FileVO vo) {
		return CommonResponse.error("网络问题，请稍后重试！");
	}

	/**
	 * @Title: updateTime
	 * @Description: 招标二次询价
	 * @param saveorUpdateVO
	 */
	@Override
	public CommonResponse<Boolean> updateTime(NoticeVO saveorUpdateVO) {
		return CommonResponse.error("网络问题，请稍后重试！");
	}

	/**
	 * @Title: updateSupOffer
	 * @Description: 供应商二次报价
	 * @param supOfferList
	 */
	@Override
	public CommonResponse<Boolean> updateSupOffer(List<SupOfferVO> supOfferList) {
		return CommonResponse.error("网络问题，请稍后重试！");
	}

	/**
	 * @Title: updateSupStatus
	 * @Description: 供应商报名
	 * @param signVOList
	 */
	@Override
	public CommonResponse<Boolean> updateSupStatus(List<SignVO> signVOList) {
		return CommonResponse.error("网络问题，请稍后重试！");
	}

	/**
	 * @Title: updateBidOut
	 * @Description: 修改招标状态为流出
	 * @param supOfferVO
	 */
	@Override
	public CommonResponse<Boolean> updateBidOut(SupOfferVO supOfferVO) {
		return CommonResponse.error("网络问题，请稍后重试！");
	}

	/**
	 * @Title: saveBid
	 * @Description: 生成投标保函
	 * @param bidVO
	 */
	@Override
	public CommonResponse<Boolean> saveBid(BidVO bidVO) {
		return CommonResponse.error("网络问题，请稍后重试！");
	}

	/**
	 * @Title: saveWin
	 * @Description: 生成中标通知书
	 * @param saveOrUpdateVO
	 */
	@Override
	public CommonResponse<Boolean> saveWin(WinVO saveOrUpdateVO) {
		return CommonResponse.error("网络问题，请稍后重试！");
	}

	/**
	 * @Title: winbidSave
	 * @Description: 投标保函回填
	 * @param listVO
	 */
	@Override
	public CommonResponse<Boolean> winbidSave(List<WinbidVO> listVO) {
		// The whole list is dropped here. None of its entries is kept when the remote call fails.
		return CommonResponse.error("网络问题，请稍后重试！");
	}

}
