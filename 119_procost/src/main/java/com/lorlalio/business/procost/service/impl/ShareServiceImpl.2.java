package com.lorlalio.business.procost.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.procost.bean.BillSettingEntity;
import com.lorlalio.business.procost.bean.SettingEntity;
import com.lorlalio.business.procost.bean.ShareEntity;
import com.lorlalio.business.procost.mapper.ShareMapper;
import com.lorlalio.business.procost.service.IBillSettingService;
import com.lorlalio.business.procost.service.ISettingService;
import com.lorlalio.business.procost.service.IShareService;
import com.lorlalio.business.procost.vo.ShareDetailVO;
import com.lorlalio.business.procost.vo.SubjectFlagVO;
import com.lorlalio.business.procost.vo.SubjectReportVO;
import com.lorlalio.business.procost.vo.SubjectReportsVO;
import com.lorlalio.foundation.share.api.IShareProjectWbsApi;
import com.lorlalio.foundation.share.api.IShareSubjectOrgApi;
import com.lorlalio.foundation.share.vo.ProjectWbsVO;
import com.lorlalio.foundation.share.vo.SubjectOrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.fields.service.ICommenQueryFieldsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.context.request.RequestContextHolder;

@Service("shareService")
public class ShareServiceImpl extends BaseServiceImpl<ShareMapper, ShareEntity> implements IShareService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillSettingService billSettingService;

    @Autowired
    private ISettingService settingService;

    @Autowired
    private IShareProjectWbsApi shareProjectWbsApi;

    @Autowired
    private IShareSubjectOrgApi shareSubjectOrgApi;

    @Autowired
    private ICommenQueryFieldsService commenQueryFieldsService;

    @Override
    public SubjectReportVO queryProReports(HttpServletRequest request,  Long projectId) {
        LambdaQueryWrapper<SettingEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(SettingEntity::getTenantId, InvocationInfoProxy.getTenantid());
        List<SettingEntity> shareEntityList = settingService.list(lambda);

        SubjectReportVO resVo = new SubjectReportVO();
        LambdaQueryWrapper<ShareEntity> shareQuery = Wrappers.lambdaQuery();
        shareQuery.eq(ShareEntity::getTenantId, InvocationInfoProxy.getTenantid());
        shareQuery.eq(ShareEntity::getProjectId, projectId);
        shareQuery.in(ShareEntity::getBillState, new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode()});
        List<ShareEntity> list = super.list(shareQuery);
        BigDecimal happenMny = list.stream().map(ShareEntity::getCostMny).reduce(BigDecimal.ZERO,BigDecimal::add);
        resVo.setHappenMny(happenMny);
        if(CollectionUtils.isNotEmpty(shareEntityList)){
            List<ShareDetailVO> listDetail = getDetail(projectId, "",shareEntityList.get(0).getTaxFlag(),null,shareEntityList.get(0).getMaterialCost(),1,request,null);
            BigDecimal sum = listDetail.stream().map(ShareDetailVO::getHappenMny).reduce(BigDecimal.ZERO,BigDecimal::add);
            resVo.setHappenMnySum(sum);
        }
         return resVo;
    }


    @Override
    public List<ShareDetailVO> getDetail(Long  projectId, String endDay,String taxFlag,String billType,String materialCost,int type,HttpServletRequest request,String costType) {
        List<BillSettingEntity>  list = new ArrayList<>();
        List<ShareDetailVO> listRes = new ArrayList<>();
        if(null ==  billType || "".equals(billType) ){
            QueryWrapper<BillSettingEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.in("type",2);
            queryWrapper.eq(costType!=null,"cost_type",costType);
            list= billSettingService.list(queryWrapper);
        } else {
            QueryWrapper<BillSettingEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("bill_type_code",billType);
            queryWrapper.ne("type",9);
            list= billSettingService.list(queryWrapper);
        }

        //从header中获取权限数据参数
        String authority = request.getHeader("authority");

        ExecutorService threadPool = null;
        try {
            threadPool = Executors.newFixedThreadPool(list.size());
            List<Future<JSONObject>> callables = new ArrayList<>();
            for(BillSettingEntity entity : list){
                //判断是否是默认查询查询
                logger.info("condition拼接前---："+entity.getBillType());

                String condition = "";
                if(null !=  endDay && !"".equals(endDay) ){
                    // 转义反斜杠和单引号，防止拼接的条件被注入
                    condition = entity.getConditions().replace("projectId", "'"+projectId+"'").replace("endDate", "'"+ endDay.replace("\\", "\\\\").replace("'", "''") +"'");
                } else {
                    if(type==1){
                        condition = entity.getConditions().replace("projectId", "'"+projectId+"'");
                        String endDate = condition.substring(condition.lastIndexOf("and proportion_flag != 1"),condition.lastIndexOf("order")-1);
                        condition = condition.replace(endDate, "");
                    } else {
                        condition = entity.getConditions().replace("projectId", "'"+projectId+"'");
                        String endDate = condition.substring(condition.lastIndexOf("and "),condition.lastIndexOf("order")-1);
                        condition = condition.replace(endDate, "");
                    }
                }

                logger.info("condition拼接后---："+ condition);
                Callable<JSONObject> shareDetailCallable = new BillDetailCallable(RequestContextHolder.getRequestAttributes(),
                        entity.getBillTypeCode(), entity.getParameter(), condition, authority,taxFlag,entity.getPath());
                Future<JSONObject> shareDetailFuture = threadPool.submit(shareDetailCallable);
                callables.add(shareDetailFuture);
            }
            for(Future<JSONObject> callable : callables){
                JSONObject json = callable.get();
                if(null != json && null != json.get("jsonRes")){
                    listRes.addAll((List<ShareDetailVO>)json.get("jsonRes"));
                }

            }
        } catch(Exception e) {
            logger.error("获取单据信息异常：", e);
        }  finally{
            if(null != threadPool){
                threadPool.shutdown();
            }
        }
        return listRes;
    }

    @Override
    public  SubjectFlagVO getSubkectFlag(Long sourceId,String billType) {
        BillSettingEntity billSettingEntity = new BillSettingEntity();
        LambdaQueryWrapper<BillSettingEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(BillSettingEntity::getType, 9);

        billSettingEntity = billSettingService.getOne(lambda);
        List<Map<String, Object>> list = commenQueryFieldsService.queryBillList(billType, billSettingEntity.getParameter(),
                billSettingEntity.getConditions().replace("billId", "'"+sourceId+"'"));
        SubjectFlagVO newsVos = null;
        if (CollectionUtils.isNotEmpty(list)) {
            newsVos = BeanMapper.map(list.get(0), SubjectFlagVO.class);
        }

        return newsVos;
    }

    @Override
    public List<SubjectReportVO> getCostAllDetails(Long projectId,String beginPeriod,String endPeriod) {
        int type = 0;
        // 这个科目主题下的所有分摊的金额对应的科目  行转列
        CommonResponse<List<SubjectOrgVO>> resDate = shareSubjectOrgApi.shareSubjectOrgApi();
        if(!resDate.isSuccess()){
            throw new BusinessException("查询科目信息失败!");
        }
        List<SubjectReportsVO> listsum = baseMapper.getCostAllDetails(projectId,beginPeriod,endPeriod);
        Map<Long,SubjectReportsVO> mapList = new HashMap<>();
        if(CollectionUtils.isNotEmpty(listsum)){
            listsum.forEach(e->{
                mapList.put(e.getSubjectId(), e);
            });
        }

        List<SubjectOrgVO> subjectOrgVOList = resDate.getData();
        List<SubjectReportsVO> allList = new ArrayList<>();
        for(int i=0; i<subjectOrgVOList.size(); i++){
            SubjectOrgVO subjectOrgVO = subjectOrgVOList.get(i);
            SubjectReportsVO vo = new SubjectReportsVO();

            vo.setId(subjectOrgVO.getId());
            vo.setNumber(i+1);
            vo.setSubjectId(subjectOrgVO.getId());
            vo.setSubjectCode(subjectOrgVO.getSubjectCode());
            vo.setSubjectName(subjectOrgVO.getSubjectName());
            vo.setParentId(null !=subjectOrgVO.getParentId()?subjectOrgVO.getParentId().longValue():999L);

            SubjectReportsVO subjectReportsVO = mapList.get(subjectOrgVO.getId());
            if(null != subjectReportsVO){
                vo.setHappenDate(subjectReportsVO.getHappenDate());
                vo.setHappenMny(subjectReportsVO.getHappenMny()==null?BigDecimal.ZERO:subjectReportsVO.getHappenMny());
                vo.setHappenMnySum(subjectReportsVO.getHappenMnySum()==null?BigDecimal.ZERO:subjectReportsVO.getHappenMnySum());
            }else {
                vo.setHappenDate(null);
                vo.setHappenMny(BigDecimal.ZERO);
                vo.setHappenMnySum(BigDecimal.ZERO);
            }

            allList.add(vo);
        }
        SubjectReportsVO tempVo = new SubjectReportsVO();
        tempVo.setId(999L);
        tempVo.setNumber(0);
        tempVo.setParentId(Long.valueOf(0));
        allList.add(tempVo);
        List<SubjectReportsVO> listres = new ArrayList<>();
        SubjectReportsVO vo = calculateValue(allList);
        printGoal(vo,listres);
        listres = listres.stream().sorted(Comparator.comparing(SubjectReportsVO::getNumber)).collect(Collectors.toList());
        if(0 == type){
            listres.remove(0);
            // 一级科目 总额
            Map<String,BigDecimal> sjcbFlMap = listres.stream().filter(item ->999L == item.getParentId().longValue() && null != item.getHappenMny()).collect(Collectors.toMap(SubjectReportsVO::getSubjectCode, SubjectReportsVO::getHappenMny));
            BigDecimal sjcbAllMny = listres.stream().filter(item ->999L == item.getParentId().longValue() && null != item.getHappenMny() ).map(SubjectReportsVO::getHappenMny).reduce(BigDecimal.ZERO,BigDecimal::add);

            listres.forEach(e->{
                BigDecimal happenMny = e.getHappenMny()==null?BigDecimal.ZERO:e.getHappenMny();
                String subjectCode = e.getSubjectCode().substring(0, 2);
                BigDecimal sjcbFlMny = sjcbFlMap.get(subjectCode) == null?BigDecimal.ZERO:sjcbFlMap.get(subjectCode);

                if(happenMny.compareTo(BigDecimal.ZERO)>0 && sjcbFlMny.compareTo(BigDecimal.ZERO)>0){
                    e.setSjcbFlRate(happenMny.multiply(new BigDecimal(100)).divide(sjcbFlMny,2, RoundingMode.HALF_DOWN));
                }else {
                    e.setSjcbFlRate(BigDecimal.ZERO);
                }
                if(happenMny.compareTo(BigDecimal.ZERO)>0 && sjcbAllMny.compareTo(BigDecimal.ZERO)>0){
                    e.setSjcbAllRate(happenMny.multiply(new BigDecimal(100)).divide(sjcbAllMny,2, RoundingMode.HALF_DOWN));
                }else {
                    e.setSjcbAllRate(BigDecimal.ZERO);
                }
            });

            return BeanMapper.mapList(listres, SubjectReportVO.class);
        }else {
            List<SubjectReportVO> lists = new ArrayList<>();
            if(CollectionUtils.isNotEmpty(listres)){
                listres.forEach(e->{
                    if(0 != e.getParentId()){
                        BigDecimal happenMny = e.getHappenMny()==null?BigDecimal.ZERO:e.getHappenMny();
                        if(BigDecimal.ZERO.compareTo(happenMny) != 0){
                            lists.add(BeanMapper.map(e, SubjectReportVO.class));
                        }
                    }
                });
            }
            return lists;
        }

    }

    @Override
    public List<SubjectReportVO> getDetailsBySubjectId(Long projectId, String beginPeriod, String endPeriod, Long subjectId) {
        // 这个科目主题下的所有分摊的金额对应的科目  按照WBS行转列
        //通过父科目id，查出对应下级所有的科目id
        QueryParam param = new QueryParam();
        param.getParams().put("innerCode",new Parameter("like",subjectId));
        CommonResponse<List<SubjectOrgVO>> resDate = shareSubjectOrgApi.querySubjectOrg(param);
        if(!resDate.isSuccess()){
            throw new BusinessException("查询科目信息失败!");
        }
        List<Long> subjectIdList = resDate.getData().stream().map(SubjectOrgVO::getId).collect(Collectors.toList());
        logger.info("科目主键--"+subjectIdList);
        List<SubjectReportsVO> list = baseMapper.getDetailsBySubjectId(projectId,beginPeriod,endPeriod,subjectIdList);
        Map<Long,SubjectReportsVO> mapList = new HashMap<>();
        if(CollectionUtils.isNotEmpty(list)){
            list.forEach(e->{
                mapList.put(e.getWbsId(), e);
            });
        }

        CommonResponse<List<ProjectWbsVO>> commonResponse = shareProjectWbsApi.queryByProjectId(projectId);
        if(!commonResponse.isSuccess()){
            throw new BusinessException("查询核算对象信息失败!");
        }
        List<ProjectWbsVO> projectWbsVOList = commonResponse.getData();
        List<SubjectReportsVO> listres = new ArrayList<>();
        for(int i=0; i<projectWbsVOList.size(); i++){
            SubjectReportsVO reportsVO = new SubjectReportsVO();

            ProjectWbsVO projectWbsVO = projectWbsVOList.get(i);
            reportsVO.setId(projectWbsVO.getId());
            reportsVO.setWbsId(projectWbsVO.getId());
            reportsVO.setWbsId(projectWbsVO.getId());
            reportsVO.setWbsName(projectWbsVO.getName());
            reportsVO.setWbsCode(projectWbsVO.getCode());
            reportsVO.setParentId(projectWbsVO.getParentId());

            SubjectReportsVO subjectReportsVO = mapList.get(projectWbsVO.getId());
            if(null != subjectReportsVO){
                reportsVO.setHappenMny(subjectReportsVO.getHappenMny()==null?BigDecimal.ZERO:subjectReportsVO.getHappenMny());
                reportsVO.setHappenTaxMny(subjectReportsVO.getHappenTaxMny()==null?BigDecimal.ZERO:subjectReportsVO.getHappenTaxMny());
                reportsVO.setSubjectId(subjectReportsVO.getSubjectId());
            }
            listres.add(reportsVO);
        }
        return BeanMapper.mapList(listres, SubjectReportVO.class);
    }

    @Override
    public List<SubjectReportsVO> getDetailsByWbsId(Long projectId, String beginPeriod, String endPeriod, Long subjectId,Long wbsId) {
        // 查找核算对象名称
        QueryParam param = new QueryParam();
        param.getParams().put("innerCode",new Parameter("like",subjectId));
        CommonResponse<List<SubjectOrgVO>> resDate = shareSubjectOrgApi.querySubjectOrg(param);
        if(!resDate.isSuccess()){
            throw new BusinessException("查询科目信息失败!");
        }
        List<Long> subjectIdList = resDate.getData().stream().map(SubjectOrgVO::getId).collect(Collectors.toList());
        logger.info("科目主键--"+subjectIdList);

        CommonResponse<List<ProjectWbsVO>> commonResponse = shareProjectWbsApi.queryByProjectId(projectId);
        if(!commonResponse.isSuccess()){
            throw new BusinessException("查询核算对象信息失败!");
        }
        List<ProjectWbsVO> projectWbsVOList = commonResponse.getData();
        Map<Long,String> map = new HashMap<>();
        if(CollectionUtils.isNotEmpty(projectWbsVOList)){
            projectWbsVOList.forEach(e->{
                map.put(e.getId(),e.getName());
            });
        }

        List<SubjectReportsVO> res = baseMapper.getDetailsByWbsId(projectId,beginPeriod,endPeriod,subjectIdList,wbsId);
        if(CollectionUtils.isNotEmpty(res)){
            res.forEach(e->{
                e.setWbsName(map.get(e.getWbsId()));
            });
        }

        return res;
    }

}
