/*
 * Serves HTTP endpoints under baoyangrecord for saving, reading, deleting, listing, exporting and
 * looking up maintenance records. Each endpoint hands persistence to IBaoyangrecordService and
 * converts between entity and VO with BeanMapper. Saving gives new records a bill code from the
 * code API. Depending on the isrepair value, saving then updates the linked equipment's state and
 * may file a repair report through ReportrepairController. Save and detail both fill the returned
 * VO with equipment and plan fields fetched from BaoyangplandatailController by the record's
 * plancode, and list and lookup queries add a tenant filter taken from InvocationInfoProxy.
 */
package com.lorlalio.business.work.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.archives.bean.EquipmentEntity;
import com.lorlalio.business.archives.service.IEquipmentService;
import com.lorlalio.business.work.bean.BaoyangrecordEntity;
import com.lorlalio.business.work.service.IBaoyangrecordService;
import com.lorlalio.business.work.vo.BaoyangplandatailVO;
import com.lorlalio.business.work.vo.BaoyangrecordVO;
import com.lorlalio.business.work.vo.ReportrepairVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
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
 * <p>
 *  保养记录 控制器
 * </p>
 *
 */
@Controller
@RequestMapping("baoyangrecord")
public class BaoyangrecordController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IEquipmentService iEquipmentService;

    /**
     * Called directly as a bean, so its own saveOrUpdate logic runs inside this save request.
     */
    @Autowired
    private ReportrepairController reportrepairController;

    /**
     * Queried by plancode to copy equipment and plan fields onto returned VOs in saveOrUpdate and
     * queryDetail.
     */
    @Autowired
    private BaoyangplandatailController baoyangplandatailController;

    /**
     * Rule code passed with the current tenant id to getCodeBatchByRuleCode to produce the code of
     * a new record.
     */
    private final static String BILL_CODE = "equipment-baoyangrecord";

    @Autowired
    private IBaoyangrecordService service;

    
	/**
	 * 保存、修改单据
	 * @param saveorUpdateVO
	 * @return
	 */
    @RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<BaoyangrecordVO> saveOrUpdate(@RequestBody BaoyangrecordVO saveorUpdateVO) {
		BaoyangrecordEntity entity = BeanMapper.map(saveorUpdateVO, BaoyangrecordEntity.class);
        
        // A null or 0 id marks a new record, so only new records get a code and an edit keeps the
        // code it already has.
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // If code generation fails, a BusinessException is thrown before anything is written.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }

            entity.setCode(billCode.getData());
        }

		
        // The save runs before the repair branch, which reads entity.getId() as the repair
        // report's source code.
        service.saveOrUpdate(entity, false);

        //Repair  保养设备确认是否需要维修 去维修
        if(entity.getIsrepair() != null && entity.getIsrepair().toString().equals("1474299984902885378")){
            // If no equipment is found, its state change is skipped, but the repair report below
            // is still created.
            EquipmentEntity equipment = iEquipmentService.selectById(saveorUpdateVO.getEquid());
            if(equipment!=null){
                equipment.setFuntionstate(Long.valueOf("1474294288018837506"));//状态改为维修
                iEquipmentService.saveOrUpdate(equipment, false);
            }

            // The report points back to this record through sourcecode and to the equipment
            // through the VO's equid.
            ReportrepairVO reportrepair = new ReportrepairVO(); 
            reportrepair.setEqucode(Long.valueOf(saveorUpdateVO.getEquid()));
            reportrepair.setScource(Long.valueOf("1474298219834904578"));//来源 保养
            reportrepair.setSourcecode(entity.getId());
            reportrepairController.saveOrUpdate(reportrepair);
        }
        // For this second isrepair value, the equipment takes the end state sent from the edit
        // form. Any other isrepair value leaves the equipment untouched.
        if(entity.getIsrepair() != null && entity.getIsrepair().toString().equals("1474300021133283330")){
            //修改对应设备状态   经编辑界面带过来的值
            EquipmentEntity equipment = iEquipmentService.selectById(saveorUpdateVO.getEquid());
            if(equipment!=null){
                equipment.setFuntionstate(saveorUpdateVO.getSjendstate());
                iEquipmentService.saveOrUpdate(equipment, false);
            }
        }
		// The VO is built from the saved entity, so it carries the newly assigned code.
		BaoyangrecordVO vo = BeanMapper.map(entity, BaoyangrecordVO.class);

        //从保养计划明细带出设备、计划信息
        if(entity.getPlancode() != null){
        // Asks for page 1 of up to 10 plan details whose id equals plancode. For example, plancode
        // 42 gives the condition {'id':42}.
        CommonResponse<IPage<BaoyangplandatailVO>> list = baoyangplandatailController.refBaoyangplandatailData(1, 10, "{'id':"+ entity.getPlancode().toString() +"}", null, null);
        // Every record overwrites the same VO fields, so with several matches the last one's
        // values remain. With no matches, the VO keeps the values mapped from the entity.
        for (BaoyangplandatailVO exlist: list.getData().getRecords()) {
            vo.setEquworkshop(exlist.getEquworkshop());
            vo.setEquplace(exlist.getEquplace());
            vo.setEquproduction(exlist.getEquproduction());
            vo.setJhname(exlist.getJhname());
            vo.setEqunames(exlist.getEqunames());
            vo.setEquspecs(exlist.getEquspecs());
            vo.setExname(exlist.getExname());
            vo.setJhcode(exlist.getCode());
            vo.setExaid(exlist.getExaid());
            vo.setEcname(exlist.getEcname());
            vo.setEqucode(exlist.getEqucode());
            vo.setExcode(exlist.getExcode());
            vo.setEquid(exlist.getEquid());
        }
        }
		

		return CommonResponse.success("保存或修改单据成功！", vo);
    }

	/**
	 * 查询单据详情
	 * @param id
	 * @return
	 */
    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<BaoyangrecordVO> queryDetail(Long id) {

		// An unknown id raises a BusinessException instead of returning an empty result.
		BaoyangrecordEntity entity = service.selectById(id);
		if(entity == null){
			throw new BusinessException("单据不存在");
		}
		BaoyangrecordVO vo = BeanMapper.map(entity, BaoyangrecordVO.class);
        //从保养计划明细带出设备、计划信息
        if(entity.getPlancode() != null){
        // Same enrichment as in saveOrUpdate; both copies have to change together to keep the two
        // responses alike.
        CommonResponse<IPage<BaoyangplandatailVO>> list = baoyangplandatailController.refBaoyangplandatailData(1, 10, "{'id':"+ entity.getPlancode().toString() +"}", null, null);
        for (BaoyangplandatailVO exlist: list.getData().getRecords()) {
            vo.setEquworkshop(exlist.getEquworkshop());
            vo.setEquplace(exlist.getEquplace());
            vo.setEquproduction(exlist.getEquproduction());
            vo.setJhname(exlist.getJhname());
            vo.setEqunames(exlist.getEqunames());
            vo.setEquspecs(exlist.getEquspecs());
            vo.setExname(exlist.getExname());
            vo.setJhcode(exlist.getCode());
            vo.setExaid(exlist.getExaid());
            vo.setEcname(exlist.getEcname());
            vo.setEqucode(exlist.getEqucode());
            vo.setExcode(exlist.getExcode());
            vo.setEquid(exlist.getEquid());
        }
        }
		return CommonResponse.success("查询详情数据成功！", vo);
    }

	/**
     * 删除单据
     * @param vos
     * @return
     */
    @RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<BaoyangrecordVO> vos) {

        // Only the ids of the posted VOs are used, and the service is called with true as its
        // second argument.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);

        return CommonResponse.success("删除成功！");
    }
    
    /**
     * 分页查询单据列表
     * @param param
     * @return
     */
    @RequestMapping(value="/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<BaoyangrecordVO>> queryList(@RequestBody QueryParam param) {
		List<String> fuzzyFields = param.getFuzzyFields(); //模糊查询字段拼接
		// Putting the key replaces any tenantId filter the client sent, so results stay limited to
		// the caller's tenant.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));  //租户查询隔离
		IPage<BaoyangrecordEntity> page = service.queryPage(param, false);
		// A new Page copies current, size and total from the entity page so its records can be
		// replaced by the mapped VO list.
		IPage<BaoyangrecordVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), BaoyangrecordVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * 导出单据列表
	 * @param param
	 * @param response
	 */
	@RequestMapping(value="/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		List<String> fuzzyFields = param.getFuzzyFields(); //模糊查询字段拼接
		// The tenant filter is added here under the key tenant_id.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The client's paging is overridden with page 1 and size -1 before queryList, so the
		// export does not follow the caller's page settings.
		param.setPageIndex(1);
		param.setPageSize(-1);
        List<BaoyangrecordEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The export template reads its rows from the records key of this map.
		beans.put("records", list);
		// The workbook is written straight to the HTTP response, so the method returns nothing.
		ExcelExport.getInstance().export("Baoyangrecord-export.xlsx", beans, response);
	}

	/**
     * 列表查询参照模型数据
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @RequestMapping(value="/refBaoyangrecordData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<BaoyangrecordVO>> refBaoyangrecordData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
    	// The query is built from request parameters; pageNumber and pageSize are required, while
    	// searchObject and searchText may be null.
    	QueryParam param = new QueryParam();
    	param.setPageSize(pageSize);
    	param.setPageIndex(pageNumber);
    	param.setSearchText(searchText);
    	param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));  //租户查询隔离
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		// The page query uses only the paging, search values and tenant filter set above.
		IPage<BaoyangrecordEntity> page = service.queryPage(param, false);
		IPage<BaoyangrecordVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), BaoyangrecordVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

   

}
