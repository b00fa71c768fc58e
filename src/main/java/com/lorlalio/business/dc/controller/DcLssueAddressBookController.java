package com.lorlalio.business.dc.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 发文通讯簿: the distribution and filing hooks hold it; they call none of its methods.
 */
@Controller
@RequestMapping("dcLssueAddressBook")
public class DcLssueAddressBookController {
}
