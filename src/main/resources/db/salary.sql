-- Tables of the salary service (ejc-salary-web, 016_business): the salary lock, payable
-- supplements and their sources, payable details, income tax bills and details, payrolls and
-- their persons, the rows pushed to finance, resends, adjustments, the salary list, offline
-- payment and social security change details, companies, the roster and its social security
-- and housing fund.

-- Salary lock: each open adds a row with state 开启; a close sets the open rows to 关闭.
CREATE TABLE IF NOT EXISTS ejc_salary_lock (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    state VARCHAR(16),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- Payable supplements (jspayable): one company's month.
CREATE TABLE IF NOT EXISTS ejc_salary_jspayable (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    company_id BIGINT,
    month DATE,
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- The sources of the supplements: a person's (id card) month of a company, pointing at a payable detail (source_detail_id).
CREATE TABLE IF NOT EXISTS ejc_salary_jspayable_source (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    company_id BIGINT,
    id_card VARCHAR(32),
    period DATE,
    source_detail_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- Payable salary details (bill_id: the payable bill).
CREATE TABLE IF NOT EXISTS ejc_salary_payable_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_id BIGINT,
    detail_org_id BIGINT,
    id_card VARCHAR(32),
    yfms_mny DECIMAL(20,8),
    yfjs_mny DECIMAL(20,8),
    yfmscw_mny DECIMAL(20,8),
    yfjscw_mny DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- Income tax bills of a company's month (yfgzjs_bill_id: the payable calculation they tax).
CREATE TABLE IF NOT EXISTS ejc_salary_tax (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    company_id BIGINT,
    month DATE,
    bill_state INT,
    yfgzjs_bill_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- Income tax details (tax_id: the tax bill; yfgzjs_bill_detail_id: the person's payable calculation row).
CREATE TABLE IF NOT EXISTS ejc_salary_tax_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    tax_id BIGINT,
    id_card VARCHAR(32),
    yf_salary_mny DECIMAL(20,8),
    yfjs_mny DECIMAL(20,8),
    yfms_salary_mny DECIMAL(20,8),
    yfmscw_mny DECIMAL(20,8),
    yfjscw_mny DECIMAL(20,8),
    yfgzjs_bill_detail_id BIGINT,
    yfms_mny DECIMAL(20,8),
    total_zxkc_mny DECIMAL(20,8),
    total_butui_tax_mny DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- Payrolls: a company's month of actual salary; is_push_cw 1 when the salary, 2 when the social security, 3 when both were pushed to finance.
CREATE TABLE IF NOT EXISTS ejc_salary_payroll (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    company_id BIGINT,
    company_name VARCHAR(255),
    month DATE,
    bill_state INT,
    is_push_cw INT DEFAULT 0,
    actual_sum_mny DECIMAL(20,8),
    already_sum_mny DECIMAL(20,8),
    left_sum_mny DECIMAL(20,8),
    yfgzjs_bill_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- The persons of a payroll (payroll_id) and what finance paid them.
CREATE TABLE IF NOT EXISTS ejc_salary_payroll_person (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    payroll_id BIGINT,
    id_card VARCHAR(32),
    actual_mny DECIMAL(20,8),
    already_mny DECIMAL(20,8),
    left_mny DECIMAL(20,8),
    pay_state VARCHAR(8),
    yfgzjs_bill_detail_id BIGINT,
    yf_salary_mny DECIMAL(20,8),
    person_endowment_mny DECIMAL(20,8),
    person_unemployment_mny DECIMAL(20,8),
    person_medical_mny DECIMAL(20,8),
    person_house_mny DECIMAL(20,8),
    sybx_mny DECIMAL(20,8),
    total_butui_tax_mny DECIMAL(20,8),
    total_zxkc_mny DECIMAL(20,8),
    yfms_mny DECIMAL(20,8),
    yfms_salary_mny DECIMAL(20,8),
    yfjs_mny DECIMAL(20,8),
    yfmscw_mny DECIMAL(20,8),
    yfjscw_mny DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- The salary rows pushed to finance: code is company id-yyyyMM (or a resend's timestamp)-account set code; finance answers each person's pay state and paid amount.
CREATE TABLE IF NOT EXISTS ejc_salary_pushcw (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    jspayable_detail_id BIGINT,
    detail_employee_id BIGINT,
    detail_employee_name VARCHAR(128),
    detail_employee_code VARCHAR(64),
    month DATE,
    id_card VARCHAR(32),
    org_id BIGINT,
    org_name VARCHAR(255),
    org_code VARCHAR(64),
    source_id BIGINT,
    source_detail_id BIGINT,
    period DATE,
    company_id BIGINT,
    company_name VARCHAR(255),
    yingfa DECIMAL(20,8),
    dabingyibao DECIMAL(20,8),
    gerenyanglao DECIMAL(20,8),
    gerenyibao DECIMAL(20,8),
    gerenshiye DECIMAL(20,8),
    gerengongjijin DECIMAL(20,8),
    geshui DECIMAL(20,8),
    yingfamianshui DECIMAL(20,8),
    yingfamianshuicw DECIMAL(20,8),
    actual DECIMAL(20,8),
    bank_name VARCHAR(128),
    bank_account VARCHAR(64),
    bank_address VARCHAR(255),
    ac_set_code VARCHAR(64),
    ac_set VARCHAR(128),
    already_mny DECIMAL(20,8),
    code VARCHAR(128),
    source_type VARCHAR(16),
    pay_state VARCHAR(8),
    state_update_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- Salary resends: code is company id-timestamp, the start of the codes of their pushed rows.
CREATE TABLE IF NOT EXISTS ejc_salary_resend (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    company_id BIGINT,
    month DATE,
    code VARCHAR(128),
    already_mny DECIMAL(20,8),
    pay_state VARCHAR(8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- Social security, housing fund and tax adjustments of the supplements, by account set.
CREATE TABLE IF NOT EXISTS ejc_salary_jspayable_adjust (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    company_id BIGINT,
    month DATE,
    ac_set_code VARCHAR(64),
    ac_set VARCHAR(128),
    person_endowment_mny DECIMAL(20,8),
    person_medical_mny DECIMAL(20,8),
    person_unemployment_mny DECIMAL(20,8),
    person_house_mny DECIMAL(20,8),
    critical_illness_mny DECIMAL(20,8),
    company_birth_mny DECIMAL(20,8),
    company_endowment_mny DECIMAL(20,8),
    company_injure_mny DECIMAL(20,8),
    company_medical_mny DECIMAL(20,8),
    company_unemployment_mny DECIMAL(20,8),
    company_house_mny DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- The salary list (a view in the original database; here a table of its columns).
CREATE TABLE IF NOT EXISTS vw_salary_list (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    jspayable_detail_id BIGINT,
    detail_employee_id BIGINT,
    detail_employee_name VARCHAR(255),
    detail_employee_code VARCHAR(255),
    month DATETIME,
    id_card VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    org_code VARCHAR(255),
    source_id BIGINT,
    source_detail_id BIGINT,
    period DATETIME,
    company_id BIGINT,
    company_name VARCHAR(255),
    yingfa DECIMAL(20,8),
    dabingyibao DECIMAL(20,8),
    gerenyanglao DECIMAL(20,8),
    gerenyibao DECIMAL(20,8),
    gerenshiye DECIMAL(20,8),
    gerengongjijin DECIMAL(20,8),
    gsyanglao DECIMAL(20,8),
    gsyibao DECIMAL(20,8),
    gsshiye DECIMAL(20,8),
    gsshengyu DECIMAL(20,8),
    gsgongshang DECIMAL(20,8),
    gsgongjijin DECIMAL(20,8),
    geshui DECIMAL(20,8),
    yingfamianshui DECIMAL(20,8),
    yingfamianshuicw DECIMAL(20,8),
    actual DECIMAL(20,8),
    already_mny DECIMAL(20,8),
    bank_name VARCHAR(255),
    bank_account VARCHAR(255),
    bank_address VARCHAR(255),
    ac_set_code VARCHAR(255),
    ac_set VARCHAR(255),
    CODE VARCHAR(255),
    sb_payment_base DECIMAL(20,8),
    gjj_payment_base DECIMAL(20,8),
    sbjn_org_name VARCHAR(255),
    sbjn_org_code VARCHAR(255),
    sbcd_company_id BIGINT,
    sbcd_company_code VARCHAR(255),
    sbcd_company_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- Offline salary payments; their details (pid) name the finance system's payment rows they replace.
CREATE TABLE IF NOT EXISTS ejc_salary_offline_pay (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- Offline salary payment details.
CREATE TABLE IF NOT EXISTS ejc_salary_offline_pay_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    old_id VARCHAR(255),
    old_name VARCHAR(255),
    old_id_card VARCHAR(255),
    old_bank_name VARCHAR(255),
    old_bank_count VARCHAR(255),
    old_bank_address VARCHAR(255),
    old_actual_mny DECIMAL(20,8),
    old_already_mny DECIMAL(20,8),
    old_remain_mny DECIMAL(20,8),
    old_create_time VARCHAR(255),
    old_update_time VARCHAR(255),
    old_state VARCHAR(255),
    old_pmBillId VARCHAR(255),
    new_id VARCHAR(255),
    new_name VARCHAR(255),
    new_id_card VARCHAR(255),
    new_bank_name VARCHAR(255),
    new_bank_count VARCHAR(255),
    new_bank_address VARCHAR(255),
    new_actual_mny DECIMAL(20,8),
    new_already_mny DECIMAL(20,8),
    new_remain_mny DECIMAL(20,8),
    new_create_time VARCHAR(255),
    new_update_time VARCHAR(255),
    new_state VARCHAR(255),
    new_pmBillId VARCHAR(255),
    pid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- Social security change details.
CREATE TABLE IF NOT EXISTS ejc_salary_social_security_change_sdetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    user_id BIGINT,
    user_code VARCHAR(255),
    user_name VARCHAR(255),
    id_card VARCHAR(255),
    payment_base DECIMAL(20,8),
    person_annuity_money DECIMAL(20,8),
    person_annuity_money_percent DECIMAL(20,8),
    company_annuity_money DECIMAL(20,8),
    company_annuity_money_percent DECIMAL(20,8),
    person_medical_money DECIMAL(20,8),
    person_medical_money_percent DECIMAL(20,8),
    company_medical_money DECIMAL(20,8),
    company_medical_money_percent DECIMAL(20,8),
    person_unemployment_money DECIMAL(20,8),
    person_unemployment_money_percent DECIMAL(20,8),
    company_unemployment_money DECIMAL(20,8),
    company_unemployment_money_percent DECIMAL(20,8),
    company_childbirth_money DECIMAL(20,8),
    company_childbirth_money_percent DECIMAL(20,8),
    company_injury_money DECIMAL(20,8),
    company_injury_money_percent DECIMAL(20,8),
    change_reason VARCHAR(255),
    pid BIGINT,
    critical_illness_mny DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- Salary paying companies; hr_company_name is the company's name in the HR system (the roster's social security department).
CREATE TABLE IF NOT EXISTS ejc_salary_company (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    name VARCHAR(255),
    hr_company_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- The roster: a person's HR state and social security department.
CREATE TABLE IF NOT EXISTS ejc_salary_roster (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    id_card VARCHAR(32),
    user_name VARCHAR(128),
    hr_state INT,
    social_department_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- The roster's social security: one row of a person is 启用, changed rows are 停用.
CREATE TABLE IF NOT EXISTS ejc_salary_roster_social_security (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    user_id BIGINT,
    user_code VARCHAR(64),
    user_name VARCHAR(128),
    id_card VARCHAR(32),
    payment_base DECIMAL(20,8),
    person_annuity_money DECIMAL(20,8),
    person_annuity_money_percent DECIMAL(20,8),
    company_annuity_money DECIMAL(20,8),
    company_annuity_money_percent DECIMAL(20,8),
    person_medical_money DECIMAL(20,8),
    person_medical_money_percent DECIMAL(20,8),
    company_medical_money DECIMAL(20,8),
    company_medical_money_percent DECIMAL(20,8),
    person_unemployment_money DECIMAL(20,8),
    person_unemployment_money_percent DECIMAL(20,8),
    company_unemployment_money DECIMAL(20,8),
    company_unemployment_money_percent DECIMAL(20,8),
    company_childbirth_money DECIMAL(20,8),
    company_childbirth_money_percent DECIMAL(20,8),
    company_injury_money DECIMAL(20,8),
    company_injury_money_percent DECIMAL(20,8),
    critical_illness_mny DECIMAL(20,8),
    data_state VARCHAR(8),
    start_time DATETIME,
    end_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- The roster's housing fund: one row of a person is 启用, changed rows are 停用.
CREATE TABLE IF NOT EXISTS ejc_salary_roster_accumulation_fund (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    user_id BIGINT,
    user_code VARCHAR(64),
    user_name VARCHAR(128),
    id_card VARCHAR(32),
    payment_base DECIMAL(20,8),
    person_money DECIMAL(20,8),
    person_money_percent DECIMAL(20,8),
    company_money DECIMAL(20,8),
    company_money_percent DECIMAL(20,8),
    data_state VARCHAR(8),
    start_time DATETIME,
    end_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- Social security changes of a company; their details (pid) become the roster's enabled rows on approval.
CREATE TABLE IF NOT EXISTS ejc_salary_social_security_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    company_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- Housing fund details of social security changes.
CREATE TABLE IF NOT EXISTS ejc_salary_social_security_change_adetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    user_id BIGINT,
    user_code VARCHAR(64),
    user_name VARCHAR(128),
    id_card VARCHAR(32),
    payment_base DECIMAL(20,8),
    person_money DECIMAL(20,8),
    person_money_percent DECIMAL(20,8),
    company_money DECIMAL(20,8),
    company_money_percent DECIMAL(20,8),
    change_reason VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- The supplement's bill, its maker and company, and the tax and payroll bills its approval opens, for a
-- database made before these columns were added.
ALTER TABLE ejc_salary_jspayable ADD COLUMN IF NOT EXISTS bill_code VARCHAR(64), ADD COLUMN IF NOT EXISTS employee_id BIGINT,
    ADD COLUMN IF NOT EXISTS employee_name VARCHAR(128), ADD COLUMN IF NOT EXISTS company_org_id BIGINT,
    ADD COLUMN IF NOT EXISTS company_name VARCHAR(255);
ALTER TABLE ejc_salary_tax ADD COLUMN IF NOT EXISTS bill_code VARCHAR(64), ADD COLUMN IF NOT EXISTS employee_id BIGINT,
    ADD COLUMN IF NOT EXISTS employee_name VARCHAR(128), ADD COLUMN IF NOT EXISTS yfgzjs_bill_code VARCHAR(64),
    ADD COLUMN IF NOT EXISTS company_org_id BIGINT, ADD COLUMN IF NOT EXISTS company_name VARCHAR(255);
ALTER TABLE ejc_salary_tax_detail ADD COLUMN IF NOT EXISTS yfgzjs_bill_id BIGINT,
    ADD COLUMN IF NOT EXISTS yfgzjs_bill_detail_source_type VARCHAR(16), ADD COLUMN IF NOT EXISTS sybx_mny DECIMAL(20,8),
    ADD COLUMN IF NOT EXISTS is_adjust VARCHAR(8), ADD COLUMN IF NOT EXISTS tax_hold_org_id BIGINT,
    ADD COLUMN IF NOT EXISTS tax_hold_org_code VARCHAR(64), ADD COLUMN IF NOT EXISTS tax_hold_org_name VARCHAR(255);
ALTER TABLE ejc_salary_payroll ADD COLUMN IF NOT EXISTS bill_code VARCHAR(64), ADD COLUMN IF NOT EXISTS employee_id BIGINT,
    ADD COLUMN IF NOT EXISTS employee_name VARCHAR(128), ADD COLUMN IF NOT EXISTS yfgzjs_bill_code VARCHAR(64),
    ADD COLUMN IF NOT EXISTS tax_bill_id BIGINT, ADD COLUMN IF NOT EXISTS company_org_id BIGINT,
    ADD COLUMN IF NOT EXISTS payable_sum_mny DECIMAL(20,8);
ALTER TABLE ejc_salary_payroll_person ADD COLUMN IF NOT EXISTS yfgzjs_bill_id BIGINT, ADD COLUMN IF NOT EXISTS tax_bill_id BIGINT,
    ADD COLUMN IF NOT EXISTS gzff_org_id BIGINT, ADD COLUMN IF NOT EXISTS gzff_org_code VARCHAR(64),
    ADD COLUMN IF NOT EXISTS gzff_org_name VARCHAR(255);
ALTER TABLE ejc_salary_payable_detail ADD COLUMN IF NOT EXISTS gzff_org_id BIGINT, ADD COLUMN IF NOT EXISTS gzff_org_code VARCHAR(64),
    ADD COLUMN IF NOT EXISTS gzff_org_name VARCHAR(255), ADD COLUMN IF NOT EXISTS un_write_off_mny DECIMAL(20,8),
    ADD COLUMN IF NOT EXISTS write_off_mny DECIMAL(20,8), ADD COLUMN IF NOT EXISTS job_mny DECIMAL(20,8),
    ADD COLUMN IF NOT EXISTS performance_mny DECIMAL(20,8), ADD COLUMN IF NOT EXISTS work_year_mny DECIMAL(20,8),
    ADD COLUMN IF NOT EXISTS work_type_mny DECIMAL(20,8), ADD COLUMN IF NOT EXISTS certificate_mny DECIMAL(20,8),
    ADD COLUMN IF NOT EXISTS travel_mny DECIMAL(20,8), ADD COLUMN IF NOT EXISTS traffic_mny DECIMAL(20,8),
    ADD COLUMN IF NOT EXISTS meal_mny DECIMAL(20,8), ADD COLUMN IF NOT EXISTS benefit_mny DECIMAL(20,8),
    ADD COLUMN IF NOT EXISTS holiday_mny DECIMAL(20,8), ADD COLUMN IF NOT EXISTS year_end_mny DECIMAL(20,8),
    ADD COLUMN IF NOT EXISTS overtime_mny DECIMAL(20,8), ADD COLUMN IF NOT EXISTS add_mny DECIMAL(20,8),
    ADD COLUMN IF NOT EXISTS button_mny DECIMAL(20,8), ADD COLUMN IF NOT EXISTS salary_mny DECIMAL(20,8),
    ADD COLUMN IF NOT EXISTS yf_salary_mny DECIMAL(20,8), ADD COLUMN IF NOT EXISTS yfms_salary_mny DECIMAL(20,8);

-- The supplement's persons (pid: the supplement): pay, deductions, the paying org and the withholding org.
CREATE TABLE IF NOT EXISTS ejc_salary_jspayable_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    id_card VARCHAR(32),
    source_type VARCHAR(16),
    detail_org_id BIGINT,
    detail_org_code VARCHAR(64),
    detail_org_name VARCHAR(255),
    sbcd_org_id BIGINT,
    sbcd_org_code VARCHAR(64),
    sbcd_org_name VARCHAR(255),
    yf_salary_mny DECIMAL(20,8),
    yfjs_mny DECIMAL(20,8),
    yfms_mny DECIMAL(20,8),
    person_endowment_mny DECIMAL(20,8),
    person_unemployment_mny DECIMAL(20,8),
    person_medical_mny DECIMAL(20,8),
    person_house_mny DECIMAL(20,8),
    critical_illness_mny DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- A payroll's paying orgs (payroll_id): the sums of their payable details and their persons' deductions.
CREATE TABLE IF NOT EXISTS ejc_salary_payroll_unit (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    payroll_id BIGINT,
    tax_bill_id BIGINT,
    yfgzjs_bill_id BIGINT,
    gzff_org_id BIGINT,
    gzff_org_code VARCHAR(64),
    gzff_org_name VARCHAR(255),
    un_write_off_mny DECIMAL(20,8),
    write_off_mny DECIMAL(20,8),
    yfjs_mny DECIMAL(20,8),
    yfms_mny DECIMAL(20,8),
    job_mny DECIMAL(20,8),
    performance_mny DECIMAL(20,8),
    work_year_mny DECIMAL(20,8),
    work_type_mny DECIMAL(20,8),
    certificate_mny DECIMAL(20,8),
    travel_mny DECIMAL(20,8),
    traffic_mny DECIMAL(20,8),
    meal_mny DECIMAL(20,8),
    benefit_mny DECIMAL(20,8),
    holiday_mny DECIMAL(20,8),
    year_end_mny DECIMAL(20,8),
    overtime_mny DECIMAL(20,8),
    add_mny DECIMAL(20,8),
    button_mny DECIMAL(20,8),
    salary_mny DECIMAL(20,8),
    yf_salary_mny DECIMAL(20,8),
    yfms_salary_mny DECIMAL(20,8),
    critical_illness_mny DECIMAL(20,8),
    person_endowment_mny DECIMAL(20,8),
    person_medical_mny DECIMAL(20,8),
    person_unemployment_mny DECIMAL(20,8),
    person_house_mny DECIMAL(20,8),
    actual_mny DECIMAL(20,8),
    already_mny DECIMAL(20,8),
    left_mny DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- The declaration modifications of a tax bill (tax_bill_id), a row for each of its details.
CREATE TABLE IF NOT EXISTS ejc_salary_tax_modify (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    tax_bill_id BIGINT,
    tax_detail_id BIGINT,
    id_card VARCHAR(32),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);
