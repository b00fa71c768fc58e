package com.lorlalio.business.othprice.service;

import org.springframework.stereotype.Service;

/**
 * What the other inquiries and their picketages are taken into; the picketage hook holds it and calls none of it.
 */
@Service
public class OthInquiryCommonService {
}
