/*
 * Manages claim bills linked to income contracts: saving, loading, deleting and summarizing them.
 * saveOrUpdate may first compare the client's contract version under a Redis lock keyed by
 * contract id, then checks the occur date, gets or keeps the bill code and rejects duplicate codes
 * within the tenant. It then saves the header and saves the detail rows in two batch passes so
 * parent links can be rebuilt from client-side ids. It finishes by returning queryDetail's result.
 * queryDetail sets tid and tpid from the stored ids, marks each row "edit" and builds a tree,
 * which is the shape saveOrUpdate expects back. queryClaimHistory totals a contract's claim reply
 * amounts by change type and expresses them as a percentage of the contract amount.
 */
package com.lorlalio.business.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.income.bean.ClaimDetailEntity;
import com.lorlalio.business.income.bean.ClaimEntity;
import com.lorlalio.business.income.bean.IncomeContractEntity;
import com.lorlalio.business.income.history.ClaimHistoryVo;
import com.lorlalio.business.income.mapper.ClaimMapper;
import com.lorlalio.business.income.service.IClaimDetailService;
import com.lorlalio.business.income.service.IClaimService;
import com.lorlalio.business.income.service.IIncomeContractService;
import com.lorlalio.foundation.share.utils.TreeNodeBUtil;
import com.lorlalio.business.income.vo.ClaimDetailVo;
import com.lorlalio.business.income.vo.ClaimVo;
import com.lorlalio.business.income.vo.comparator.ClaimDetailComparatorVo;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * 收入管理 - 索赔单 对象实现
 *
 */
@Service("ClaimService")
public class ClaimServiceImpl extends BaseServiceImpl<ClaimMapper, ClaimEntity> implements IClaimService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Rule code passed with the tenant id to the bill code API to get a code for a new claim.
     */
    private final static String CLAIM_BILL_CODE = "INCOME_CLAIM";//索赔单编码key

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IClaimDetailService claimDetailService;
    @Autowired
    private ClaimMapper claimMapper;
    @Autowired
    private IClaimDetailService detailsService;

    @Autowired
    private IIncomeContractService contractService;

    /**
     * Source of the connection used for the per-contract lock in saveOrUpdate; each borrowed
     * connection is closed in the finally block.
     */
    @Autowired
    private JedisPool jedisPool;

    /**
     * 新增或编辑保存方法
     *
     * @param claimVo 索赔单 前端传值实体
     * @return @{@link CommonResponse<ClaimVo> }
     */
    @Override
    public CommonResponse<ClaimVo> saveOrUpdate(ClaimVo claimVo) {

        // Loaded once and used by both the version check and the sign-date check below.
        IncomeContractEntity contractEntity = contractService.selectById(claimVo.getContractId());

        //版本判断
        if(claimVo.getContractVersion() != null && claimVo.getContractVersion() != 0){
            Jedis jedis = jedisPool.getResource();
            boolean locked = false;
            try {
                // The lock key is the contract id, so concurrent saves against the same contract
                // contend, whichever claim they belong to; 1000 is passed through as RedisTool's
                // time argument.
                locked = RedisTool.tryLock(jedis, String.valueOf(claimVo.getContractId()), "saveOrUpdate", 1000);
                logger.info("判断单据单据锁结果------"+locked);
                // A failed lock returns an error response instead of throwing, so nothing has been
                // written yet.
                if(!locked){
                    return CommonResponse.error("出现并发操作,请稍后重试！") ;
                }
                // A null contract version counts as 0; e.g. contract version 3 with client version
                // 3 passes, client version 2 gets the refresh error. Client version null or 0
                // skips this whole block.
                Integer version = (contractEntity.getVersion() == null ? 0 : contractEntity.getVersion().intValue());
                Integer conVersion = claimVo.getContractVersion() ;
                if(!(version.equals(conVersion))){
                    return CommonResponse.error("施工合同已被更新，请刷新后重做！");
                }

            }catch (Exception e){
                // Any exception from locking or comparing becomes a generic error response rather
                // than propagating.
                e.printStackTrace();
                return CommonResponse.error("版本校验失败，请稍后重试！");
            }finally{
                // Releases only a lock this call acquired, while the connection is closed in every
                // case.
                if(locked){
                    RedisTool.releaseLock(jedis, String.valueOf(claimVo.getContractId()), "saveOrUpdate");
                }
                jedis.close();
            }
        }

        //逻辑判断：发生时间不能小于合同签约日期
        Date signDate = contractEntity.getSignDate();
        // A null sign date skips the check; an occur date equal to the sign date is accepted.
        if(null!=signDate){
            if(claimVo.getOccurDate().getTime()<signDate.getTime()){
                throw new BusinessException("发生时间只能是大于等于施工合同的签约日期");
            }
        }

        // Used both to generate the bill code and to scope the duplicate-code check.
        Long tenantId = InvocationInfoProxy.getTenantid();//租户
        /**
         * 主子表新增、修改逻辑
         * 页面上将子表的【id】字段作为 Tree树开发里面的item标识，修改、删除的单据 item存在 id
         * 新增的数据 没有id 三端都会生成新 id ，所以需将前端item中的 id 字段，赋值给另一个标识字段 tId
         * 这里将 存在主键id的子表明细 判定为修改或新增
         * */
        ClaimEntity entity = null;
        String operateType = null;
        //如果是修改
        if(claimVo.getId()!=null && claimVo.getId() > 0){
            if (StringUtils.isEmpty(claimVo.getBillCode())) {
                //修改时设置编码为空 触发插入的自动编码生成
                claimVo.setBillCode(null);
            }
            entity = BeanMapper.map(claimVo, ClaimEntity.class);
            operateType = "edit";
        }else{ //新增
            //封装参数, 输入相对应 ruleCode 和 缺省项，获取单据编号
            CommonResponse<String> billCode =  billCodeApi.getCodeBatchByRuleCode(CLAIM_BILL_CODE, tenantId);
            // Throws before any write, so a code failure leaves no partial claim.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            claimVo.setBillCode(billCode.getData());
            entity = BeanMapper.map(claimVo, ClaimEntity.class);
            operateType = "add";
        }
        /*
         * 校验同一租户下是否存在相同的单据编码
         * */
        if(claimVo.getId()!=null && claimVo.getId() > 0){
            LambdaQueryWrapper<ClaimEntity> lambda = Wrappers.lambdaQuery();
            lambda.eq(ClaimEntity::getBillCode, claimVo.getBillCode());
            lambda.eq(BaseEntity::getTenantId, tenantId);
            // Excludes the claim itself so re-saving it with its own code is not a conflict.
            lambda.ne(BaseEntity::getId, claimVo.getId());
            List<ClaimEntity> entities = super.list(lambda);
            if(entities != null && entities.size() > 0){
                throw new BusinessException("存在相同编码，不允许保存!");
            }
        }
        else{
            // For a new claim any existing record in the tenant with this code is a conflict.
            LambdaQueryWrapper<ClaimEntity> lambda = Wrappers.lambdaQuery();
            lambda.eq(BaseEntity :: getTenantId, tenantId);
            lambda.eq(ClaimEntity :: getBillCode, claimVo.getBillCode());
            List<ClaimEntity> entities = super.list(lambda);
            if(entities != null && entities.size() > 0){
                throw new BusinessException("存在相同编码，不允许保存!");
            }
        }
        //保存主表记录
        super.saveOrUpdate(entity);

        //保存子表记录
        List<ClaimDetailVo> detailsVos = claimVo.getCheckList();
        // Rows are routed by rowState; rows whose state is not add, edit or del are neither saved
        // nor deleted.
        List<ClaimDetailEntity> saveOrUpldates = new ArrayList<ClaimDetailEntity>();
        List<Long> deleteIds = new ArrayList<Long>();
        for(ClaimDetailVo detailsVo : detailsVos){
            if("add".equals(detailsVo.getRowState())){
                //新增
                ClaimDetailEntity detailslist = BeanMapper.map(detailsVo,ClaimDetailEntity.class);
                detailslist.setClaimId(entity.getId());
                // Clearing the id makes the first batch insert these rows and fill in generated
                // ids, which the parent-link pass below needs.
                detailslist.setId(null);
                saveOrUpldates.add(detailslist);
            }else if("edit".equals(detailsVo.getRowState())){
                //修改
                ClaimDetailEntity detailslist = BeanMapper.map(detailsVo,ClaimDetailEntity.class);
                saveOrUpldates.add(detailslist);
            }else if("del".equals(detailsVo.getRowState())){
                //删除
                deleteIds.add(detailsVo.getId());
            }
        }
        if(saveOrUpldates.size()>0){
            // First pass gives every row a real id. idMap then maps each tid to that id, and each
            // non-empty tpid is replaced by its parent's real id; e.g. a parent with tid "a1"
            // saved as id 101 gives its child with tpid "a1" parentId 101. A tpid missing from the
            // map yields a null parentId. Edit rows from queryDetail have tid equal to their id,
            // so their links resolve the same way.
            claimDetailService.saveOrUpdateBatch(saveOrUpldates,saveOrUpldates.size(),false);
            //循环构造 原 key -  新 value 映射 map
            Map<String,Long> idMap = new HashMap<String,Long>();
            for(ClaimDetailEntity cdEntity : saveOrUpldates){
                idMap.put(cdEntity.getTid(),cdEntity.getId());
            }
            //循环遍历需要保存的list，通过旧ParentTId拿到新的parentId，进而得到正确的父子关系
            for(ClaimDetailEntity cdEntity : saveOrUpldates){
                if(StringUtils.isNotEmpty(cdEntity.getTpid())){
                    cdEntity.setParentId(idMap.get(cdEntity.getTpid()));
                }
            }
            //再次更新 正确的父子关系数据
            claimDetailService.saveOrUpdateBatch(saveOrUpldates,saveOrUpldates.size(),false);
        }
        // Deletions run after the saves.
        if(deleteIds.size()>0){
            claimDetailService.removeByIds(deleteIds,false);
        }
        // Reloads from the database so the response carries generated ids, tid/tpid and the tree.
        return CommonResponse.success(queryDetail(entity.getId()));
    }

    /**
     * 查询详情 查询方法
     *
     * @param id 主键id
     * @return @{@link ClaimVo }
     */
    @Override
    public ClaimVo queryDetail(Long id) {
        // Returns null when no header row exists for the id.
        ClaimEntity entity = claimMapper.selectById(id);
        if(null!=entity){
            ClaimVo vo = BeanMapper.map(entity,ClaimVo.class);
            QueryParam queryParam = new QueryParam();
            // Details are filtered by equality on claimId.
            queryParam.getParams().put("claimId", new Parameter("eq",vo.getId()));
            List<ClaimDetailEntity> details = detailsService.queryList(queryParam,false); //明细列表
            if(details != null && details.size()>0){
                for(ClaimDetailEntity cdEntity:details){
                    cdEntity.setTid(cdEntity.getId().toString());  //tree 唯一标识，新增与编辑标识
                    // A null or non-positive parentId becomes an empty tpid, which saveOrUpdate
                    // skips when rebuilding parent links.
                    cdEntity.setTpid(cdEntity.getParentId()!=null && cdEntity.getParentId()>0 ?cdEntity.getParentId().toString() : "");  //tree 层级关系
                    cdEntity.setRowState("edit");
                }
                List<ClaimDetailVo> resultMapList = BeanMapper.mapList(details,ClaimDetailVo.class);
                Collections.sort(resultMapList,new ClaimDetailComparatorVo()); //则按照编码进行排序
                vo.setCheckList(TreeNodeBUtil.buildTree(resultMapList));
            }
            // With no detail rows, checkList is left as the mapping from the entity produced it.
            return vo;
        }
        return null;
    }

    /**
     * 删除索赔单 删除方法
     *
     * @param vos 前端传值实体
     */
    @Override
    public void deleteClaim(List<ClaimVo> vos) {
        // For each claim the detail rows are deleted before its header.
        for(ClaimVo vo : vos){
            detailsService.deleteByClaimId(vo.getId());
            claimMapper.deleteById(vo.getId());
        }
    }

    /**
     * 描述: 通过合同id查询合同信息 以及所对应的所有收入 索赔对象
     *
     * @param id 合同id
     * @return @{@link ClaimHistoryVo}
     */
    @Override
    public ClaimHistoryVo queryClaimHistory(Long id) {
        //发起审批状态
        List<Integer> billStatus = new ArrayList<>();
        // Only claims in bill states 1 and 3 are selected by the second query.
        billStatus.add(1);
        billStatus.add(3);
        //查询所有索赔单
        QueryWrapper<ClaimEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("contract_id", id);
        // Newest first by occur date, then by creation time.
        queryWrapper.orderByDesc("occur_date", "create_time");
        List<ClaimEntity> claimEntitiesAllState = claimMapper.selectList(queryWrapper);
        //查询所有已上会发审批的索赔单
        queryWrapper.in("bill_state", billStatus);
        List<ClaimEntity> claimEntities = claimMapper.selectList(queryWrapper);
        //查询合同信息
        IncomeContractEntity contractEntity = contractService.selectById(id);

        //封装返回信息
        //合同主表信息
        ClaimHistoryVo vo = new ClaimHistoryVo();
        vo.setContractId(id);
        vo.setChangeStatus(contractEntity.getChangeStatus());
        vo.setContractStatus(contractEntity.getContractStatus());
        // A null contract amount becomes zero, which keeps the percentage below at zero.
        vo.setContractTaxMny(contractEntity.getContractTaxMny()==null? BigDecimal.ZERO : contractEntity.getContractTaxMny());

        //循环
        if (null != claimEntitiesAllState && claimEntitiesAllState.size() > 0) {
            List<ClaimVo> claimVos = BeanMapper.mapList(claimEntities, ClaimVo.class);
            List<ClaimVo> claimVosAllState = BeanMapper.mapList(claimEntitiesAllState, ClaimVo.class);
            //统计信息
            BigDecimal sumVisaMny = BigDecimal.ZERO;
            BigDecimal sumChangeMny = BigDecimal.ZERO;
            BigDecimal sumClaimMny = BigDecimal.ZERO;
            BigDecimal sumSecondManage = BigDecimal.ZERO;
            //按变更类型统计金额：1现场签证、2设计变更、3索赔
            for (ClaimVo cv : claimVosAllState) {
                // Each claim's reply amount, null counted as zero, is added to the total for its
                // change type; types other than 1, 2 and 3 add to none.
                Integer changeType = cv.getChangeType();
                BigDecimal replyMny  = cv.getReplyMny()==null?BigDecimal.ZERO : cv.getReplyMny();;
                if (1 == changeType) {
                    sumVisaMny = sumVisaMny.add(replyMny);
                }if (2 == changeType) {
                    sumChangeMny = sumChangeMny.add(replyMny);
                }if (3 == changeType) {
                    sumClaimMny = sumClaimMny.add(replyMny);
                }
            }
            //统计二次经营金额
            sumSecondManage = sumVisaMny.add(sumChangeMny).add(sumClaimMny);

            // These totals and the percentage are set only when the contract has at least one
            // claim; otherwise they stay unset on the result.
            vo.setSumVisaMny(sumVisaMny);
            vo.setSumChangeMny(sumChangeMny);
            vo.setSumClaimMny(sumClaimMny);
            vo.setSumSecondManage(sumSecondManage);
            //二次经营占比，合同金额为0时占比为0
            BigDecimal secondManageRate = BigDecimal.ZERO;
            if (vo.getContractTaxMny().compareTo(BigDecimal.ZERO) != 0) {
                // Divides to 8 decimal places with rounding mode 4 (half-up), then scales to a
                // percentage; e.g. 50 against a contract amount of 200 gives 0.25000000, then
                // 25.00000000.
                secondManageRate = sumSecondManage.divide(vo.getContractTaxMny(),8, 4).multiply(new BigDecimal(100));
            }
            vo.setSecondManageRate(secondManageRate);
            // The record list holds claims in every state, not only the filtered ones.
            vo.setClaimRecord(claimVosAllState);
        }
        return vo;
    }
    @Override
    public IPage selectPage(Page<ClaimEntity> page, QueryWrapper wrapper) {
        // Pages through the mapper with whatever conditions the caller built; no tenant or
        // contract condition is added here.
        return baseMapper.selectPage(page,wrapper) ;
    }
}
