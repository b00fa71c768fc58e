package com.lorlalio.business.bank.mapper;

import com.lorlalio.business.bank.bean.BankFlowEntity;
import com.lorlalio.business.bank.vo.BankAcctVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName: BankFlowMapper
 * @Description: 银企货款流水表的mapper
 */
@Mapper
public interface BankFlowMapper extends BaseCrudMapper<BankFlowEntity> {
    /**
     *
     * <pre>根据账户ID集合获取余额</pre>
     *
     * @param accountIds
     * @return
     */
    List<BankAcctVO> querySurplusMnyByAccountIds(@Param("accountIds") List<Long> accountIds);
}
