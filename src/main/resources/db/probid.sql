-- Tables of the probid module (ejc-probid-web): bid projects and their bills (registration data, tender
-- purchase, bid record, calculation, bond pay and back, file review, opening, winning) and the ledger of
-- effective bills (ejc_probid_process).

CREATE TABLE IF NOT EXISTS ejc_probid_project (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    project_name VARCHAR(255),
    business_id BIGINT,
    bid_status VARCHAR(64),
    prequalification_flag INT DEFAULT 0,
    regist_data_flag INT DEFAULT 0,
    tender_flag INT DEFAULT 0,
    record_flag INT DEFAULT 0,
    calc_flag INT DEFAULT 0,
    pay_flag INT DEFAULT 0,
    open_flag INT DEFAULT 0,
    win_flag INT DEFAULT 0,
    commit_date DATETIME,
    commit_user_code VARCHAR(64),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_business (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    project_code VARCHAR(64),
    project_name VARCHAR(255),
    ref_flag INT DEFAULT 0,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_regis_data (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT DEFAULT 0,
    bill_state_name VARCHAR(64),
    project_id BIGINT,
    project_code VARCHAR(64),
    project_name VARCHAR(255),
    commit_date DATETIME,
    commit_user_code VARCHAR(64),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_tender (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    project_code VARCHAR(64),
    project_name VARCHAR(255),
    commit_date DATETIME,
    commit_user_code VARCHAR(64),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_process (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_id BIGINT,
    bill_name VARCHAR(255),
    project_id BIGINT,
    project_code VARCHAR(64),
    project_name VARCHAR(255),
    frontend_url VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_calc (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT DEFAULT 0,
    bill_state_name VARCHAR(64),
    project_id BIGINT,
    project_code VARCHAR(64),
    project_name VARCHAR(255),
    commit_date DATETIME,
    commit_user_code VARCHAR(64),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_open (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT DEFAULT 0,
    bill_state_name VARCHAR(64),
    project_id BIGINT,
    project_code VARCHAR(64),
    project_name VARCHAR(255),
    commit_date DATETIME,
    commit_user_code VARCHAR(64),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_open_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    open_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_bond_pay (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT DEFAULT 0,
    bill_state_name VARCHAR(64),
    project_id BIGINT,
    project_code VARCHAR(64),
    project_name VARCHAR(255),
    pay_mny DECIMAL(24, 8),
    back_mny DECIMAL(24, 8),
    remain_mny DECIMAL(24, 8),
    commit_date DATETIME,
    commit_user_code VARCHAR(64),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_bond_pay_back_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bond_pay_id BIGINT,
    source_bond_back_id BIGINT,
    source_bill_code VARCHAR(64),
    source_bill_name VARCHAR(255),
    source_back_mny DECIMAL(24, 8),
    source_back_date DATETIME,
    source_back_memo VARCHAR(1024),
    source_employee_id BIGINT,
    source_employee_name VARCHAR(255),
    bill_code VARCHAR(64),
    bill_name VARCHAR(255),
    bill_type VARCHAR(64),
    bill_state INT DEFAULT 0,
    bill_state_name VARCHAR(64),
    commit_date DATETIME,
    commit_user_code VARCHAR(64),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_bond_back (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_name VARCHAR(255),
    bill_type VARCHAR(64),
    bill_state INT DEFAULT 0,
    bill_state_name VARCHAR(64),
    project_name VARCHAR(255),
    bid_unit_id BIGINT,
    bid_unit_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    source_bond_pay_id BIGINT,
    cur_back_mny DECIMAL(24, 8),
    back_date DATETIME,
    memo VARCHAR(1024),
    commit_date DATETIME,
    commit_user_code VARCHAR(64),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_bid_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT DEFAULT 0,
    bill_state_name VARCHAR(64),
    project_id BIGINT,
    project_code VARCHAR(64),
    project_name VARCHAR(255),
    commit_date DATETIME,
    commit_user_code VARCHAR(64),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_bid_record_sub_eco (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    idea VARCHAR(1024),
    bid_record_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_bid_record_sub_fund (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_capital_id BIGINT,
    source_capital_code VARCHAR(64),
    source_capital_name VARCHAR(255),
    scale DECIMAL(24, 8),
    bid_record_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_bid_record_sub_requirement (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    name VARCHAR(255),
    content VARCHAR(1024),
    breach_duty VARCHAR(1024),
    bid_record_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_bid_record_sub_staff (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bid_record_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_bid_file_review (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_name VARCHAR(255),
    bill_type VARCHAR(64),
    bill_state INT DEFAULT 0,
    bill_state_name VARCHAR(64),
    project_id BIGINT,
    project_name VARCHAR(255),
    bid_unit_id BIGINT,
    bid_unit_name VARCHAR(255),
    employee_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_bid_file_review_sub_content_manage (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    manage_review_staff VARCHAR(255),
    manage_review_content VARCHAR(512),
    manage_review_result VARCHAR(64),
    bid_file_review_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_bid_file_review_sub_content_technology (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    technology_review_staff VARCHAR(255),
    technology_review_content VARCHAR(512),
    technology_review_result VARCHAR(64),
    bid_file_review_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_bid_file_review_sub_content_budget (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    budget_review_staff VARCHAR(255),
    budget_review_content VARCHAR(512),
    budget_review_result VARCHAR(64),
    bid_file_review_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_bid_file_review_sub_content_finance (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    finance_review_staff VARCHAR(255),
    finance_review_content VARCHAR(512),
    finance_review_result VARCHAR(64),
    bid_file_review_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_bid_file_review_sub_content_direct (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    direct_review_staff VARCHAR(255),
    direct_review_content VARCHAR(512),
    direct_review_result VARCHAR(64),
    bid_file_review_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_bid_file_review_sub_content_business (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    business_review_staff VARCHAR(255),
    business_review_content VARCHAR(512),
    business_review_result VARCHAR(64),
    bid_file_review_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_bid_file_review_sub_content_deputy_gm (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    deputy_review_staff VARCHAR(255),
    deputy_review_content VARCHAR(512),
    deputy_review_result VARCHAR(64),
    bid_file_review_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_bid_file_review_sub_content_gm (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    gm_review_staff VARCHAR(255),
    gm_review_content VARCHAR(512),
    gm_review_result VARCHAR(64),
    bid_file_review_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_bid_file_review_sub_fund (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_bid_record_sub_fund_id BIGINT,
    source_bid_record_pid BIGINT,
    source_capital_id BIGINT,
    source_capital_code VARCHAR(64),
    source_capital_name VARCHAR(255),
    scale DECIMAL(24, 8),
    bid_file_review_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probid_win (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bid_win_flag VARCHAR(64),
    bill_state INT DEFAULT 0,
    bill_state_name VARCHAR(64),
    project_id BIGINT,
    project_code VARCHAR(64),
    project_name VARCHAR(255),
    commit_date DATETIME,
    commit_user_code VARCHAR(64),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
