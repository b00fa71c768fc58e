-- 160_steelstructure (ejc-steelstructure-web): suspend and relieve bills of other income contracts
-- (the contracts and settlements are 008's ejc_other_contract and ejc_other_settle, the other
-- expense contracts 137's ejc_proother_* tables).
CREATE TABLE IF NOT EXISTS ejc_other_contract_suspend (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    contract_id BIGINT,
    suspend_type VARCHAR(10),
    org_id BIGINT,
    parent_org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_other_contract_relieve (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    contract_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- steel income: contract confess details, filings, production and quote details with their
-- item lists, the monthly output values (the table that 035's outputvalcount SQL names) read by
-- /api/outputValue/getSumByOrgIdUnder and the monthly hook, and the rows the hooks write back: info
-- tracks, contract reviews, claim records and bid summaries.
CREATE TABLE IF NOT EXISTS ejc_steel_contract_confess_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_filing (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    contract_id BIGINT,
    file_id BIGINT,
    cancel_flag INT,
    filing_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_production_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    production_id BIGINT,
    budget_id BIGINT,
    budget_code VARCHAR(255),
    budget_name VARCHAR(255),
    budget_model INT,
    budget_source VARCHAR(255),
    tax_rate DECIMAL(24,8),
    budget_mny DECIMAL(24,8),
    budget_tax_mny DECIMAL(24,8),
    production_mny DECIMAL(24,8),
    production_tax_mny DECIMAL(24,8),
    last_production_mny DECIMAL(24,8),
    last_production_tax_mny DECIMAL(24,8),
    sum_production_mny DECIMAL(24,8),
    sum_production_tax_mny DECIMAL(24,8),
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_production_detail_cost (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    detail_id BIGINT,
    detail_index VARCHAR(255),
    parent_id BIGINT,
    leaf_flag TINYINT(1),
    cost_code VARCHAR(255),
    cost_name VARCHAR(255),
    cost_unit VARCHAR(255),
    cost_num DECIMAL(24,8),
    cost_price DECIMAL(24,8),
    cost_tax_price DECIMAL(24,8),
    cost_tax_rate DECIMAL(24,8),
    cost_mny DECIMAL(24,8),
    cost_tax_mny DECIMAL(24,8),
    production_num DECIMAL(24,8),
    production_mny DECIMAL(24,8),
    production_tax_mny DECIMAL(24,8),
    memo VARCHAR(255),
    last_production_num DECIMAL(24,8),
    last_production_mny DECIMAL(24,8),
    last_production_tax_mny DECIMAL(24,8),
    sum_production_num DECIMAL(24,8),
    sum_production_mny DECIMAL(24,8),
    sum_production_tax_mny DECIMAL(24,8),
    surplus_production_num DECIMAL(24,8),
    surplus_production_mny DECIMAL(24,8),
    surplus_production_tax_mny DECIMAL(24,8),
    budget_id BIGINT,
    budget_detail_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_production_detail_measure (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    detail_id BIGINT,
    detail_index VARCHAR(255),
    parent_id BIGINT,
    leaf_flag TINYINT(1),
    measure_code VARCHAR(255),
    measure_name VARCHAR(255),
    measure_unit VARCHAR(255),
    measure_num DECIMAL(24,8),
    measure_price DECIMAL(24,8),
    measure_tax_price DECIMAL(24,8),
    measure_tax_rate DECIMAL(24,8),
    measure_mny DECIMAL(24,8),
    measure_tax_mny DECIMAL(24,8),
    production_num DECIMAL(24,8),
    production_mny DECIMAL(24,8),
    production_tax_mny DECIMAL(24,8),
    memo VARCHAR(255),
    last_production_num DECIMAL(24,8),
    last_production_mny DECIMAL(24,8),
    last_production_tax_mny DECIMAL(24,8),
    sum_production_num DECIMAL(24,8),
    sum_production_mny DECIMAL(24,8),
    sum_production_tax_mny DECIMAL(24,8),
    surplus_production_num DECIMAL(24,8),
    surplus_production_mny DECIMAL(24,8),
    surplus_production_tax_mny DECIMAL(24,8),
    budget_id BIGINT,
    budget_detail_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_production_detail_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    detail_id BIGINT,
    detail_index VARCHAR(255),
    parent_id BIGINT,
    leaf_flag TINYINT(1),
    other_code VARCHAR(255),
    other_name VARCHAR(255),
    other_unit VARCHAR(255),
    other_num DECIMAL(24,8),
    other_price DECIMAL(24,8),
    other_tax_price DECIMAL(24,8),
    other_tax_rate DECIMAL(24,8),
    other_mny DECIMAL(24,8),
    other_tax_mny DECIMAL(24,8),
    production_num DECIMAL(24,8),
    production_mny DECIMAL(24,8),
    production_tax_mny DECIMAL(24,8),
    memo VARCHAR(255),
    last_production_num DECIMAL(24,8),
    last_production_mny DECIMAL(24,8),
    last_production_tax_mny DECIMAL(24,8),
    sum_production_num DECIMAL(24,8),
    sum_production_mny DECIMAL(24,8),
    sum_production_tax_mny DECIMAL(24,8),
    surplus_production_num DECIMAL(24,8),
    surplus_production_mny DECIMAL(24,8),
    surplus_production_tax_mny DECIMAL(24,8),
    budget_id BIGINT,
    budget_detail_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_production_detail_sub (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    detail_id BIGINT,
    parent_id BIGINT,
    budget_detail_id BIGINT,
    production_num DECIMAL(24,8),
    production_mny DECIMAL(24,8),
    production_tax_mny DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_production_detail_fee (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    detail_id BIGINT,
    parent_id BIGINT,
    budget_detail_id BIGINT,
    production_num DECIMAL(24,8),
    production_mny DECIMAL(24,8),
    production_tax_mny DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_quote_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    quote_id BIGINT,
    budget_id BIGINT,
    budget_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_quote_detail_cost (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    detail_id BIGINT,
    detail_index VARCHAR(255),
    parent_id BIGINT,
    leaf_flag TINYINT(1),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_quote_detail_measure (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    detail_id BIGINT,
    detail_index VARCHAR(255),
    parent_id BIGINT,
    leaf_flag TINYINT(1),
    measure_code VARCHAR(255),
    measure_name VARCHAR(255),
    measure_unit VARCHAR(255),
    measure_num DECIMAL(24,8),
    measure_price DECIMAL(24,8),
    measure_tax_price DECIMAL(24,8),
    measure_tax_rate DECIMAL(24,8),
    measure_mny DECIMAL(24,8),
    measure_tax_mny DECIMAL(24,8),
    quote_num DECIMAL(24,8),
    quote_mny DECIMAL(24,8),
    quote_tax_mny DECIMAL(24,8),
    memo VARCHAR(255),
    last_quote_num DECIMAL(24,8),
    last_quote_mny DECIMAL(24,8),
    last_quote_tax_mny DECIMAL(24,8),
    sum_quote_num DECIMAL(24,8),
    sum_quote_mny DECIMAL(24,8),
    sum_quote_tax_mny DECIMAL(24,8),
    surplus_quote_num DECIMAL(24,8),
    surplus_quote_mny DECIMAL(24,8),
    surplus_quote_tax_mny DECIMAL(24,8),
    budget_id BIGINT,
    budget_detail_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_quote_detail_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    detail_id BIGINT,
    detail_index VARCHAR(255),
    parent_id BIGINT,
    leaf_flag TINYINT(1),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_quote_detail_sub (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    detail_id BIGINT,
    detail_index VARCHAR(255),
    parent_id BIGINT,
    leaf_flag TINYINT(1),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_quote_detail_fee (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    detail_id BIGINT,
    detail_index VARCHAR(255),
    parent_id BIGINT,
    leaf_flag TINYINT(1),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_outputvalcount_monthly_statistics (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    org_id BIGINT,
    stat_date DATETIME,
    bywccz DECIMAL(24,8),
    bill_code VARCHAR(255),
    bill_state INT,
    year INT,
    month INT,
    kgwccz DECIMAL(24,8),
    bnwccz DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_info_track (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    engineering_name VARCHAR(255),
    his_engineering_name VARCHAR(255),
    info_source BIGINT,
    info_source_name VARCHAR(255),
    follow_unit BIGINT,
    follow_unit_name VARCHAR(255),
    unit_director BIGINT,
    unit_director_name VARCHAR(255),
    unit_director_phone VARCHAR(255),
    bidding_agency VARCHAR(255),
    project_bid_manage BIGINT,
    project_bid_manage_name VARCHAR(255),
    project_bid_manage_phone VARCHAR(255),
    follow_state INT,
    address VARCHAR(255),
    area VARCHAR(255),
    area_name VARCHAR(255),
    province VARCHAR(255),
    city VARCHAR(255),
    region VARCHAR(255),
    construction_unit BIGINT,
    construction_unit_name VARCHAR(255),
    owner_entrust VARCHAR(255),
    owner_entrust_phone VARCHAR(255),
    funds_source BIGINT,
    funds_source_name VARCHAR(255),
    bidding_form INT,
    bid_range VARCHAR(255),
    engineering_type BIGINT,
    engineering_type_name VARCHAR(255),
    plan_duration DECIMAL(24,8),
    investor_amount DECIMAL(24,8),
    the_investment_amount DECIMAL(24,8),
    estimated_bidding_date DATETIME,
    project_overview VARCHAR(255),
    remark VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    bill_date DATETIME,
    sign_up_date DATETIME,
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    is_stop INT,
    org_code VARCHAR(255),
    track_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_contract_review (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    filing_flag INT,
    cancel_flag INT,
    filing_id BIGINT,
    filing_date DATETIME,
    project_id BIGINT,
    supplement_flag INT,
    main_contract_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_claim_records (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_id BIGINT,
    claim_id BIGINT,
    reply_status VARCHAR(255),
    quote_status INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_summary (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    org_name VARCHAR(255),
    org_code VARCHAR(255),
    bill_code VARCHAR(255),
    bill_state INT,
    enroll_id BIGINT,
    engineering_code VARCHAR(255),
    engineering_name VARCHAR(255),
    open_tender_date DATETIME,
    bid_evaluation_id BIGINT,
    bid_evaluation_method VARCHAR(255),
    project_leader VARCHAR(255),
    architect VARCHAR(255),
    bid_result INT,
    bid_winner_id BIGINT,
    bid_winner VARCHAR(255),
    bid_opening_place VARCHAR(255),
    win_bidding_date DATETIME,
    quotation_form INT,
    bid_mmy DECIMAL(24,8),
    bidding_control_mmy DECIMAL(24,8),
    quote_lower_rate DECIMAL(24,8),
    bid_quotation_rate DECIMAL(24,8),
    bidding_control_rate DECIMAL(24,8),
    control_quote_lower_rate DECIMAL(24,8),
    duration DECIMAL(24,8),
    bid_unit_id BIGINT,
    bid_unit VARCHAR(255),
    bidding_agent VARCHAR(255),
    unit_leader_id BIGINT,
    unit_leader VARCHAR(255),
    quality_target VARCHAR(255),
    bid_section_number INT,
    bid_winning_section VARCHAR(255),
    remarks VARCHAR(255),
    notification_status INT,
    bid_winner_news VARCHAR(255),
    is_bid_winning INT,
    use_flag INT,
    built_constructor_id BIGINT,
    bid_quotation_mny DECIMAL(24,8),
    bid_winner_lower_rate DECIMAL(24,8),
    bid_winning_rate DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Steel material (consumables and concrete) contracts, their rows, fees, freeze and relieve bills,
-- and settlements with their rows, fees and collections: the rows of 135's ejc_promaterial_* tables
-- (promaterial.sql, run first), with the columns the steel entities add; and the batch plan rows,
-- which 135 does not build.
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS bill_code VARCHAR(255);
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS bill_state INT;
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS contract_name VARCHAR(255);
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS contract_type INT;
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS performance_status VARCHAR(255);
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS purchase_type VARCHAR(255);
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS target_result_id VARCHAR(255);
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS org_id BIGINT;
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS project_id BIGINT;
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS contract_tax_mny DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS supplement_flag INT;
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS main_contract_id BIGINT;
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS main_contract_name VARCHAR(255);
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS main_contract_code VARCHAR(255);
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS customer_id BIGINT;
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS customer_name VARCHAR(255);
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS sign_date DATETIME;
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS tax_rate DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_detail ADD COLUMN IF NOT EXISTS contract_id BIGINT;
ALTER TABLE ejc_promaterial_contract_detail ADD COLUMN IF NOT EXISTS material_id BIGINT;
ALTER TABLE ejc_promaterial_contract_detail ADD COLUMN IF NOT EXISTS change_type VARCHAR(255);
ALTER TABLE ejc_promaterial_contract_detail ADD COLUMN IF NOT EXISTS material_type_id BIGINT;
ALTER TABLE ejc_promaterial_contract_detail ADD COLUMN IF NOT EXISTS detail_tax_price DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_detail ADD COLUMN IF NOT EXISTS price DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_detail ADD COLUMN IF NOT EXISTS detail_tax_rate DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_detail ADD COLUMN IF NOT EXISTS num DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_detail ADD COLUMN IF NOT EXISTS money DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_detail ADD COLUMN IF NOT EXISTS detail_tax_mny DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS contract_id BIGINT;
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS fee_name VARCHAR(255);
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS src_supplement_flag INT;
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS src_supplement_id BIGINT;
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS src_supplement_detail_id BIGINT;
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS free_num DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS free_price DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS free_money DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS free_memo VARCHAR(255);
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS free_tax_rate DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS free_tax DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS free_tax_mny DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS free_tax_price DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS change_id BIGINT;
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS change_bid BIGINT;
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS change_type VARCHAR(255);
ALTER TABLE ejc_promaterial_contract_freeze ADD COLUMN IF NOT EXISTS contract_id BIGINT;
ALTER TABLE ejc_promaterial_contract_freeze ADD COLUMN IF NOT EXISTS bill_code VARCHAR(255);
ALTER TABLE ejc_promaterial_contract_freeze ADD COLUMN IF NOT EXISTS bill_state INT;
ALTER TABLE ejc_promaterial_contract_freeze ADD COLUMN IF NOT EXISTS performance_status VARCHAR(255);
ALTER TABLE ejc_promaterial_contract_freeze ADD COLUMN IF NOT EXISTS org_id BIGINT;
ALTER TABLE ejc_promaterial_contract_freeze ADD COLUMN IF NOT EXISTS project_id BIGINT;
ALTER TABLE ejc_promaterial_contract_freeze ADD COLUMN IF NOT EXISTS commit_date DATETIME;
ALTER TABLE ejc_promaterial_contract_freeze ADD COLUMN IF NOT EXISTS commit_user_code VARCHAR(255);
ALTER TABLE ejc_promaterial_contract_freeze ADD COLUMN IF NOT EXISTS commit_user_name VARCHAR(255);
ALTER TABLE ejc_promaterial_contract_freeze ADD COLUMN IF NOT EXISTS effective_date DATETIME;
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS contract_id BIGINT;
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS bill_code VARCHAR(255);
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS bill_state INT;
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS draft_type INT;
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS signature_status VARCHAR(255);
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS performance_status VARCHAR(255);
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS org_id BIGINT;
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS project_id BIGINT;
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS commit_date DATETIME;
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS commit_user_code VARCHAR(255);
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS commit_user_name VARCHAR(255);
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS effective_date DATETIME;
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS contract_id BIGINT;
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS settlement_type INT;
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS contract_property_code VARCHAR(255);
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS signature_type INT;
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS bill_push_flag VARCHAR(255);
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS sign_status INT;
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS relation_flag VARCHAR(255);
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS bill_state INT;
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS bill_code VARCHAR(255);
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS signature_status INT;
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS proportion_flag VARCHAR(255);
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS contract_name VARCHAR(255);
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS settlement_tax_mny DECIMAL(20,8);
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS settlement_mny DECIMAL(20,8);
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS settlement_date DATETIME;
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS system_id VARCHAR(255);
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS supplier_id BIGINT;
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS sup_operate_time DATETIME;
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS sup_operator_name VARCHAR(255);
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS sup_operator_phone VARCHAR(255);
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS sup_operator_user_code VARCHAR(255);
ALTER TABLE ejc_promaterial_settlement ADD COLUMN IF NOT EXISTS project_id BIGINT;
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS reconciliation_detail_id BIGINT;
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS store_tax_price DECIMAL(20,8);
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS tax_price DECIMAL(20,8);
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS material_type_id BIGINT;
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS material_id BIGINT;
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS material_name VARCHAR(255);
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS contract_flag INT;
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS source_id BIGINT;
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS source_detail_id BIGINT;
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS settlement_id BIGINT;
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS num DECIMAL(20,8);
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS mny DECIMAL(20,8);
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS tax_mny DECIMAL(20,8);
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS material_type_name VARCHAR(255);
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS material_code VARCHAR(255);
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS unit_id BIGINT;
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS unit VARCHAR(255);
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS price DECIMAL(20,8);
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS spec VARCHAR(255);
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS store_num DECIMAL(20,8);
ALTER TABLE ejc_promaterial_settlement_detail ADD COLUMN IF NOT EXISTS store_tax_mny DECIMAL(20,8);
ALTER TABLE ejc_promaterial_settlement_fee ADD COLUMN IF NOT EXISTS subject_id_fee BIGINT;
ALTER TABLE ejc_promaterial_settlement_fee ADD COLUMN IF NOT EXISTS wbs_id_fee BIGINT;
ALTER TABLE ejc_promaterial_settlement_fee ADD COLUMN IF NOT EXISTS subject_code_fee VARCHAR(255);
ALTER TABLE ejc_promaterial_settlement_fee ADD COLUMN IF NOT EXISTS subject_name_fee VARCHAR(255);
ALTER TABLE ejc_promaterial_settlement_fee ADD COLUMN IF NOT EXISTS fee_num DECIMAL(20,8);
ALTER TABLE ejc_promaterial_settlement_fee ADD COLUMN IF NOT EXISTS wbs_code_fee VARCHAR(255);
ALTER TABLE ejc_promaterial_settlement_fee ADD COLUMN IF NOT EXISTS wbs_name_fee VARCHAR(255);
ALTER TABLE ejc_promaterial_settlement_fee ADD COLUMN IF NOT EXISTS fee_tax_mny DECIMAL(20,8);
ALTER TABLE ejc_promaterial_settlement_fee ADD COLUMN IF NOT EXISTS fee_mny DECIMAL(20,8);
ALTER TABLE ejc_promaterial_settlement_fee ADD COLUMN IF NOT EXISTS settlement_id BIGINT;
ALTER TABLE ejc_promaterial_settlement_fee ADD COLUMN IF NOT EXISTS source_id BIGINT;
ALTER TABLE ejc_promaterial_settlement_fee ADD COLUMN IF NOT EXISTS source_detail_id BIGINT;
ALTER TABLE ejc_promaterial_settlement_collect ADD COLUMN IF NOT EXISTS settlement_id BIGINT;

CREATE TABLE IF NOT EXISTS ejc_promaterial_bat_plan_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    plan_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Batch (bid) plans: planState 0 待采购, 1 采购中, 2 采购完成; trustees_id is the tender agent the
-- "plan" approval step asks for. Their control rules (p_id = the plan) come from the tender cost
-- service.
CREATE TABLE IF NOT EXISTS ejc_promaterial_bat_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    plan_name VARCHAR(255),
    plan_state INT,
    trustees_id BIGINT,
    trustees_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    org_id BIGINT,
    parent_org_id BIGINT,
    parent_org_code VARCHAR(255),
    unit_name VARCHAR(255),
    purchase_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_promaterial_bat_plan_control (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    p_id BIGINT,
    plan_ids VARCHAR(1024),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;


-- Steel income: budgets with their rows, registered contracts and the bills written against them

CREATE TABLE IF NOT EXISTS ejc_steel_account (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    contract_id BIGINT,
    material_settle_mny DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_budget (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    budget_tax_mny DECIMAL(24,8),
    bill_code VARCHAR(255),
    budget_model INT,
    detail_length INT,
    use_id BIGINT,
    tax_rate DECIMAL(24,8),
    budget_mny DECIMAL(24,8),
    budget_tax DECIMAL(24,8),
    org_id BIGINT,
    parent_org_id BIGINT,
    project_name VARCHAR(255),
    budget_name VARCHAR(255),
    sub_total_mny DECIMAL(24,8),
    sub_total_tax_mny DECIMAL(24,8),
    measure_total_mny DECIMAL(24,8),
    measure_total_tax_mny DECIMAL(24,8),
    other_total_mny DECIMAL(24,8),
    other_total_tax_mny DECIMAL(24,8),
    fee_total_mny DECIMAL(24,8),
    fee_total_tax_mny DECIMAL(24,8),
    sub_total_tax DECIMAL(24,8),
    measure_total_tax DECIMAL(24,8),
    other_total_tax DECIMAL(24,8),
    fee_total_tax DECIMAL(24,8),
    project_id BIGINT,
    use_type VARCHAR(255),
    contract_id BIGINT,
    income_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_budget_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    budget_id BIGINT,
    parent_id BIGINT,
    detail_index VARCHAR(255),
    detail_subject_id BIGINT,
    detail_subject_name VARCHAR(255),
    budget_bid BIGINT,
    detail_code VARCHAR(255),
    index_code VARCHAR(255),
    detail_name VARCHAR(255),
    detail_spec VARCHAR(255),
    detail_unit VARCHAR(255),
    content DECIMAL(24,8),
    detail_num DECIMAL(24,8),
    detail_price DECIMAL(24,8),
    detail_mny DECIMAL(24,8),
    leaf_flag TINYINT,
    detail_tax_rate DECIMAL(24,8),
    detail_tax_price DECIMAL(24,8),
    detail_tax_mny DECIMAL(24,8),
    detail_tax DECIMAL(24,8),
    detail_memo VARCHAR(255),
    tbid VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_budget_fee (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    budget_id BIGINT,
    parent_id BIGINT,
    leaf_flag TINYINT,
    fee_mny DECIMAL(24,8),
    fee_tax_mny DECIMAL(24,8),
    index_code VARCHAR(255),
    detail_index VARCHAR(255),
    fee_code VARCHAR(255),
    fee_name VARCHAR(255),
    fee_feature VARCHAR(255),
    fee_tax_rate DECIMAL(24,8),
    fee_tax DECIMAL(24,8),
    fee_memo VARCHAR(255),
    fee_subject_name VARCHAR(255),
    fee_subject_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_budget_measure (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    budget_id BIGINT,
    parent_id BIGINT,
    leaf_flag TINYINT,
    measure_mny DECIMAL(24,8),
    measure_tax_mny DECIMAL(24,8),
    index_code VARCHAR(255),
    detail_index VARCHAR(255),
    measure_code VARCHAR(255),
    measure_name VARCHAR(255),
    measure_feature VARCHAR(255),
    measure_unit VARCHAR(255),
    measure_num DECIMAL(24,8),
    measure_tax_rate DECIMAL(24,8),
    measure_price DECIMAL(24,8),
    measure_tax_price DECIMAL(24,8),
    measure_tax DECIMAL(24,8),
    measure_memo VARCHAR(255),
    measure_subject_name VARCHAR(255),
    measure_subject_id BIGINT,
    budget_bid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_budget_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    budget_id BIGINT,
    parent_id BIGINT,
    leaf_flag TINYINT,
    other_mny DECIMAL(24,8),
    other_tax_mny DECIMAL(24,8),
    index_code VARCHAR(255),
    detail_index VARCHAR(255),
    other_code VARCHAR(255),
    other_name VARCHAR(255),
    other_feature VARCHAR(255),
    other_unit VARCHAR(255),
    other_num DECIMAL(24,8),
    other_tax_rate DECIMAL(24,8),
    other_price DECIMAL(24,8),
    other_tax_price DECIMAL(24,8),
    other_tax DECIMAL(24,8),
    other_memo VARCHAR(255),
    other_subject_name VARCHAR(255),
    other_subject_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_budget_sub (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    budget_id BIGINT,
    parent_id BIGINT,
    leaf_flag TINYINT,
    sub_mny DECIMAL(24,8),
    sub_tax_mny DECIMAL(24,8),
    index_code VARCHAR(255),
    detail_index VARCHAR(255),
    sub_code VARCHAR(255),
    sub_name VARCHAR(255),
    sub_feature VARCHAR(255),
    sub_unit VARCHAR(255),
    sub_num DECIMAL(24,8),
    sub_tax_rate DECIMAL(24,8),
    sub_price DECIMAL(24,8),
    sub_tax_price DECIMAL(24,8),
    sub_tax DECIMAL(24,8),
    sub_memo VARCHAR(255),
    sub_subject_id BIGINT,
    sub_subject_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_claim (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    bill_state INT,
    claim_tax_mny DECIMAL(24,8),
    reply_tax_mny DECIMAL(24,8),
    reply_date DATETIME,
    is_replay_bill INT,
    replay_bill_id BIGINT,
    reply_status INT,
    reply_mny DECIMAL(24,8),
    reply_tax DECIMAL(24,8),
    reply_duration VARCHAR(255),
    contract_id BIGINT,
    bill_push_flag VARCHAR(255),
    bill_type VARCHAR(255),
    claim_mny DECIMAL(24,8),
    commit_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_contract_register (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    bill_code VARCHAR(255),
    contract_name VARCHAR(255),
    project_id BIGINT,
    bill_state INT,
    contract_tax_mny DECIMAL(24,8),
    sum_material_settle_mny DECIMAL(24,8),
    sign_date DATETIME,
    customer_id BIGINT,
    customer_name VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    supplement_flag INT,
    main_contract_id BIGINT,
    review_id BIGINT,
    is_estimation INT,
    main_contract_code VARCHAR(255),
    main_contract_name VARCHAR(255),
    contract_status VARCHAR(255),
    change_status INT,
    is_finish INT,
    is_relieve INT,
    is_suspend INT,
    bill_push_flag VARCHAR(255),
    total_cost_adjust_tax_mny DECIMAL(24,8),
    total_cost_adjust_mny DECIMAL(24,8),
    total_cost_adjust_tax DECIMAL(24,8),
    base_tax_money DECIMAL(24,8),
    base_money DECIMAL(24,8),
    base_tax DECIMAL(24,8),
    not_include_provisional_mny DECIMAL(24,8),
    cost_change_total_tax_mny DECIMAL(24,8),
    cost_change_total_mny DECIMAL(24,8),
    total_after_cost_adjust_tax_mny DECIMAL(24,8),
    total_after_cost_adjust_mny DECIMAL(24,8),
    total_after_cost_adjust_tax DECIMAL(24,8),
    nic_contract_mny DECIMAL(24,8),
    sum_negotiate_mny DECIMAL(24,8),
    sum_negotiate_tax_mny DECIMAL(24,8),
    sum_visa_mny DECIMAL(24,8),
    sum_visa_tax_mny DECIMAL(24,8),
    sum_claim_mny DECIMAL(24,8),
    sum_claim_tax_mny DECIMAL(24,8),
    sum_operate_mny DECIMAL(24,8),
    sum_operate_tax_mny DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
ALTER TABLE ejc_steel_contract_register ADD COLUMN IF NOT EXISTS parent_org_id BIGINT;

CREATE TABLE IF NOT EXISTS ejc_steel_contract_relieve (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    register_id BIGINT,
    review_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_contract_suspend (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    contract_id BIGINT,
    suspend_type VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_cost_adjust (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_id BIGINT,
    apply_change_tax_mny DECIMAL(24,8),
    apply_change_mny DECIMAL(24,8),
    cost_change_total_tax_mny DECIMAL(24,8),
    cost_change_total_mny DECIMAL(24,8),
    bill_state INT,
    apply_adjust_date DATETIME,
    bill_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_finalized (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    final_stage VARCHAR(255),
    contract_id BIGINT,
    project_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    check_date DATETIME,
    check_tax_mny DECIMAL(24,8),
    review_subtract_mny DECIMAL(24,8),
    check_mny DECIMAL(24,8),
    tax DECIMAL(24,8),
    seal_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_production (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_id BIGINT,
    project_id BIGINT,
    bill_state INT,
    production_date DATETIME,
    bill_code VARCHAR(255),
    production_tax_mny DECIMAL(24,8),
    production_mny DECIMAL(24,8),
    tax_mny DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_quote (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    parent_org_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    contract_id BIGINT,
    contract_name VARCHAR(255),
    quote_date DATETIME,
    quote_mny DECIMAL(24,8),
    quote_tax_mny DECIMAL(24,8),
    reply_status INT,
    reply_date DATETIME,
    reply_mny DECIMAL(24,8),
    reply_tax_mny DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_settle_report (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    bill_code VARCHAR(255),
    contract_id BIGINT,
    bill_state INT,
    settle_tax_mny DECIMAL(24,8),
    settle_mny DECIMAL(24,8),
    settle_date DATETIME,
    report_settle_mny DECIMAL(24,8),
    report_settle_tax_mny DECIMAL(24,8),
    tax DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Contract confessions (their approval marks the project's confession), the income customers'
-- totals (id = the contracts' customer_id) and the market's project set (id = the bills'
-- project_id, the table ContractRegisterMapper.updatePlanDate names) with the margin warning flags
-- the contract register, review and confession hooks set.
CREATE TABLE IF NOT EXISTS ejc_steel_contract_confess (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_steel_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    income_contract_num INT,
    income_contract_tax_mny DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_promarket_project_set (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
ALTER TABLE ejc_promarket_project_set ADD COLUMN IF NOT EXISTS income_contract_flag INT;
ALTER TABLE ejc_promarket_project_set ADD COLUMN IF NOT EXISTS income_contract_review_flag INT;
ALTER TABLE ejc_promarket_project_set ADD COLUMN IF NOT EXISTS confess_flag INT;
