package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import java.util.HashMap;
import com.lorlalio.business.assist.material.service.IMaterialContractAsyncService;
import org.springframework.stereotype.Service;

/**
 * The service of MaterialContractAsync. Members not yet rebuilt refuse with UnsupportedOperationException.
 */
@Service("materialContractAsyncService")
public class MaterialContractAsyncServiceImpl implements IMaterialContractAsyncService {

    @Override
    public void fetchWatermarkAttachment(HashMap<String, String> mapResNew, WatermarkVO waterMarkVO) {
        throw new UnsupportedOperationException("IMaterialContractAsyncService.fetchWatermarkAttachment");
    }
}
