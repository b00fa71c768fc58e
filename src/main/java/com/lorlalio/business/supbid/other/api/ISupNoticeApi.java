package com.lorlalio.business.supbid.other.api;

import com.lorlalio.business.supbid.notice.vo.FileVO;
import com.lorlalio.business.supbid.notice.vo.NoticeVO;
import com.lorlalio.business.supbid.notice.vo.SignVO;
import com.lorlalio.business.supbid.notice.vo.SupOfferVO;
import com.lorlalio.business.supbid.other.hystrix.SupNoticeHystrix;
import com.lorlalio.business.supbid.win.vo.BidVO;
import com.lorlalio.business.supbid.win.vo.WinVO;
import com.lorlalio.business.supbid.winbid.vo.WinbidVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Title: ISupNoticeApi
 * @Description: 供应商中标通知书
 *
 */
@FeignClient(name = "ejc-supbid-web",url = "${common.env.feign-client-url}", path = "ejc-supbid-web" ,fallback = SupNoticeHystrix.class)
public interface ISupNoticeApi {

	
	/**
	* @Title: saveOrUpdate
	* @Description: 生成招标通知书
	* @param saveorUpdateVO
	*/
	@PostMapping(value = "/api/notice/saveOrUpdate")
	public CommonResponse<Boolean> saveOrUpdate(@RequestBody NoticeVO saveorUpdateVO);

	/**
	 * @Title: saveWj
	 * @Description: 生成无纸化文件
	 * @param saveorUpdateVO
	 */
	@PostMapping(value = "/api/notice/saveWj")
	public CommonResponse<Boolean> saveWj(@RequestBody NoticeVO saveorUpdateVO);
	
	/**
	 * @Title: addFile
	 * @Description: 文件附件
	 * @param fileVO
	 */
	@PostMapping(value = "/api/notice/addFile")
	public CommonResponse<Boolean> addFile(FileVO fileVO);

	/**
	 * @Title: delFile
	 * @Description: 删除附件
	 * @param vo
	 */
	@PostMapping(value = "/api/notice/delFile")
	public CommonResponse<String> delFile(@RequestBody FileVO vo);

	/**
	 * @Title: updateTime
	 * @Description: 招标二次询价
	 * @param saveorUpdateVO
	 */
	@PostMapping(value = "/api/notice/updateTime")
	public CommonResponse<Boolean> updateTime(@RequestBody NoticeVO saveorUpdateVO);

	/**
	 * @Title: updateSupOffer
	 * @Description: 供应商报价
	 * @param supOfferList
	 */
	@PostMapping(value = "/api/notice/updateSupOffer")
	public CommonResponse<Boolean> updateSupOffer(@RequestBody List<SupOfferVO> supOfferList);

	/**
	 * @Title: updateSupStatus
	 * @Description: 供应商投标列表
	 * @param signVOList
	 */
	@PostMapping(value = "/api/notice/updateSupStatus")
	public CommonResponse<Boolean> updateSupStatus(@RequestBody List<SignVO> signVOList);

	/**
	 * @Title: updateBidOut
	 * @Description: 修改招标状态为流出
	 * @param supOfferVO
	 */
	@PostMapping(value = "/api/notice/updateBidOut")
	public CommonResponse<Boolean> updateBidOut(@RequestBody SupOfferVO supOfferVO);
	
	/**
	 * @Title: saveBid
	 * @Description: 生成投标保函
	 * @param bidVO
	 */
	@PostMapping(value = "/api/notice/saveBid")
	public CommonResponse<Boolean> saveBid(@RequestBody BidVO bidVO);
	
	/**
	 * @Title: saveWin
	 * @Description: 生成中标通知书
	 * @param winVO
	 */
	@PostMapping(value = "/api/notice/saveWin")
	public CommonResponse<Boolean> saveWin(@RequestBody WinVO winVO);

	/**
	 * @Title: winbidSave
	 * @Description: 投标保函回填
	 * @param listVO
	 */
	@PostMapping(value = "/api/notice/winbidSave")
	public CommonResponse<Boolean> winbidSave(@RequestBody List<WinbidVO> listVO);

}
