/*
 * Exposes POST endpoints under /api/notice/ that take JSON bodies for notices, attachments,
 * deadlines, supplier offers and eliminations, award notices, win announcements and bid outcomes.
 * Each handler binds the body to a VO or a list of VOs and passes it to one of five injected
 * services. The controller keeps no state of its own. Replies come in two styles: some handlers
 * return the service's CommonResponse untouched, and others wrap a Boolean from the service with
 * CommonResponse.success and a fixed message.
 */
package com.lorlalio.business.supbid.notice.controller.api;

import com.lorlalio.business.supbid.notice.service.INoticeService;
import com.lorlalio.business.supbid.notice.service.ISignService;
import com.lorlalio.business.supbid.notice.vo.FileVO;
import com.lorlalio.business.supbid.notice.vo.NoticeVO;
import com.lorlalio.business.supbid.notice.vo.SignVO;
import com.lorlalio.business.supbid.notice.vo.SupOfferVO;
import com.lorlalio.business.supbid.win.service.IBidService;
import com.lorlalio.business.supbid.win.service.IWinService;
import com.lorlalio.business.supbid.win.vo.BidVO;
import com.lorlalio.business.supbid.win.vo.WinVO;
import com.lorlalio.business.supbid.winbid.service.IWinbidService;
import com.lorlalio.business.supbid.winbid.vo.WinbidVO;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 接口
 *
 */
@RestController
@RequestMapping(value="/api/notice/")
public class SupNoticeApi {

    /**
     * Spring field-injects the services. They are the only state here, so one controller instance
     * can serve all requests.
     */
    @Autowired
    private INoticeService noticeService;
    @Autowired
    private ISignService signService;
    @Autowired
    private IBidService bidService;
    @Autowired
    private IWinService winService;
    @Autowired
    private IWinbidService winbidService;
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> saveOrUpdate(@RequestBody NoticeVO saveorUpdateVO){
        // The service builds its own CommonResponse, so the status and message come from
        // noticeService, not from this controller.
        return noticeService.save(saveorUpdateVO);
    }

    @ApiOperation(value = "文件推送接口")
    @RequestMapping(value = "/saveWj", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> saveWj(@RequestBody NoticeVO saveorUpdateVO){
        // Calls saveWj2 rather than save, and returns its reply unchanged.
        return noticeService.saveWj2(saveorUpdateVO);
    }

    @ApiOperation(value = "新增附件")
    @RequestMapping(value = "/addFile", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> addFile(@RequestBody FileVO fileVO){
        return noticeService.addFile2(fileVO);
    }

    @ApiOperation(value = "删除附件")
    @RequestMapping(value = "/delFile", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delFile(@RequestBody FileVO vo){
        // Only sourceId and fileNames are read from the body, and this controller ignores any
        // other FileVO field.
        return noticeService.delFile(vo.getSourceId(), vo.getFileNames());
    }

    @ApiOperation(value = "延长截止时间")
    @RequestMapping(value = "/updateTime", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> updateTime(@RequestBody NoticeVO saveorUpdateVO){
        return noticeService.updateTime(saveorUpdateVO);
    }

    @ApiOperation(value = "供应商补充报价接口")
    @RequestMapping(value = "/updateSupOffer", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> updateSupOffer(@RequestBody List<SupOfferVO> supOfferList){
        // Whatever Boolean updateSupOffer returns becomes the data under a fixed message. Callers
        // must read the data field, not the message, to learn the outcome.
        return CommonResponse.success("成功！",noticeService.updateSupOffer(supOfferList));
    }

    @ApiOperation(value = "供应商淘汰接口")
    @RequestMapping(value = "/updateSupStatus", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> updateSupStatus(@RequestBody List<SignVO> signVOList){
        // The whole list goes to signService in one call. Per-item results are not reported back,
        // only the single Boolean.
        return CommonResponse.success("成功！",signService.updateSignStatus(signVOList));
    }

    @ApiOperation(value = "流标/废标 供应商淘汰接口")
    @RequestMapping(value = "/updateBidOut", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> updateBidOut(@RequestBody SupOfferVO supOfferVO) {
        // Reads sourceId, type and outReason from one SupOfferVO and passes them through
        // unchanged. Interpreting type is left to updateBidOut.
        return CommonResponse.success("成功！", signService.updateBidOut(supOfferVO.getSourceId(), supOfferVO.getType(), supOfferVO.getOutReason()));
    }

    @ApiOperation(value = "中标通知书接收接口")
    @RequestMapping(value = "/saveBid", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> saveBid(@RequestBody BidVO bidVO){
        // Calls saveBid2 and wraps its Boolean with the fixed received message.
        return CommonResponse.success("接收成功！", bidService.saveBid2(bidVO));
    }

    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveWin", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> saveWin(@RequestBody WinVO saveOrUpdateVO){
        // Has the same ApiOperation text as saveOrUpdate but routes to winService.
        return CommonResponse.success("中标公告同步成功！",winService.saveWin(saveOrUpdateVO));
    }

    @ApiOperation(value = "定标、流标、废标推送接口")
    @RequestMapping(value = "/winbidSave", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> winbidSave(@RequestBody List<WinbidVO> listVO){
        // Unlike the other list endpoints, this one returns the winbid service's CommonResponse
        // unwrapped.
        return winbidService.save(listVO);
    }


}
