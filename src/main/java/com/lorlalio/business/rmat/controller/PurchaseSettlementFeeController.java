/*
 * Registers a REST controller at /equipment/purchase-settlement-fee-entity that declares no
 * handler methods, so it answers no requests.
 */
package com.lorlalio.business.rmat.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/equipment/purchase-settlement-fee-entity")
public class PurchaseSettlementFeeController{

}
