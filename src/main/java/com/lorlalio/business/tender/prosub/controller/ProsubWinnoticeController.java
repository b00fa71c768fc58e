/*
 * Exposes HTTP endpoints for win notices. Saving maps the incoming VO to an entity, and a bill
 * code is fetched from the bill code service under rule "sub-winnotice-code" when the entity has
 * none. The service then saves the notice and returns the VO itself, with no mapping back.
 * Publishing, detail lookup and generation from a picketage id pass the id straight to the service
 * and wrap the VO it returns.
 */
package com.lorlalio.business.tender.prosub.controller;

import com.lorlalio.business.tender.prosub.bean.ProsubWinnoticeEntity;
import com.lorlalio.business.tender.prosub.service.IProsubWinnoticeService;
import com.lorlalio.business.tender.prosub.vo.ProsubWinnoticeVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description 中标公告表
 */
@Controller
@RequestMapping(value="prosubWinnotice")
@Api(value="中标公告表", tags="中标公告表")
public class ProsubWinnoticeController implements Serializable {

  private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());


  /**
   * Handles saving, publishing, detail lookup and generation of notices, and returns VOs ready for
   * the response.
   */
  @Autowired
  private IProsubWinnoticeService service;
  /**
   * Used only to produce a bill code when a saved notice arrives without one.
   */
  @Autowired
  private IBillCodeApi billCodeApi;
  /**
   * Rule code sent to the bill code service together with the caller's tenant id.
   */
  private static final String BILL_CODE = "sub-winnotice-code";

  /**
   * @Description 添加修改接口
   * @param saveorUpdateVO
   * @return ProsubWinnoticeVO
   */
  @ApiOperation(value = "新增或者修改")
  @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
  @ResponseBody
  public CommonResponse<ProsubWinnoticeVO> saveOrUpdates(@ApiParam(name="saveorUpdateVO", required=true) @RequestBody ProsubWinnoticeVO saveorUpdateVO){
    ProsubWinnoticeEntity entity = BeanMapper.map(saveorUpdateVO, ProsubWinnoticeEntity.class);
    // Only a null code triggers generation. Any code already present, such as one on a notice
    // being edited, is kept unchanged.
    if (entity.getBillCode()==null){
      CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE,InvocationInfoProxy.getTenantid());
      // On success the returned data becomes the bill code. On failure a BusinessException is
      // thrown before saveOrUpdates is called, so nothing is stored.
      if(billCode.isSuccess()){
        entity.setBillCode(billCode.getData());
      }else {
        throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
      }
    }
    // The service returns the saved notice as a VO, so the response needs no mapping here.
    ProsubWinnoticeVO vo=service.saveOrUpdates(entity);
    return CommonResponse.success("保存或修改单据成功！", vo);
  }
 /**
     * @Description 发布中标公告
     * @param id
     * @return ProsubWinnoticeVO
     */
    @ApiOperation(value = "发布接口")
    @RequestMapping(value = "/publishWinnotice", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProsubWinnoticeVO> publishWinnotice(@RequestParam Long id) throws Exception {
        // Any checked exception from publishing propagates out of this method. Only a normal
        // return is wrapped as a success response.
        return CommonResponse.success("发布成功！",service.publishWinnotice(id));
    }
  /**
   * @Description 查询详情
   * @param id
   * @return ProsubWinnoticeVO
   */
  @ApiOperation(value = "查询详情")
  @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
  @ResponseBody
  public CommonResponse<ProsubWinnoticeVO> queryDetail(@RequestParam Long id){
    // The service builds the VO itself, so this endpoint adds only the success wrapper.
    ProsubWinnoticeVO subWinnoticeVO = service.queryDetail(id);
    return CommonResponse.success("查询详情数据成功！", subWinnoticeVO);
  }
    /**
     * @Description 根据定标生成中标公告
     * @param picketageId
     * @return ProsubWinnoticeVO
     */
    @ApiOperation(value = "生成中公告接口")
    @RequestMapping(value = "/saveWinnotice", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProsubWinnoticeVO> saveWinnotice(@RequestParam Long picketageId){
        // This GET endpoint creates a notice from the given picketage id and returns it with the
        // same message used by save.
        ProsubWinnoticeVO subWinnoticeVO = service.saveWinnotice(picketageId);
        return CommonResponse.success("保存或修改单据成功！", subWinnoticeVO);
    }
}
