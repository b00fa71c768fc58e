-- Tables of the design institute module 053_constructor (ejc-constructor-web): contracts and their
-- changes and reviews, seal applications, support units.

-- 设计院合同: main contracts (supplement_flag 0) and their supplements (1, main_contract_id).
CREATE TABLE IF NOT EXISTS t_sjy_ht (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    create_user_name VARCHAR(128),
    operator_id BIGINT,
    operator_name VARCHAR(128),
    remark VARCHAR(1000),
    htbh VARCHAR(64),
    htmc VARCHAR(255),
    xmmc_id BIGINT,
    xmb_name VARCHAR(255),
    xmlx_id BIGINT,
    xmlx_name VARCHAR(255),
    cjlx VARCHAR(255),
    gm VARCHAR(255),
    zt VARCHAR(255),
    bgqhte DECIMAL(20,2),
    bghhte DECIMAL(20,2),
    glffl DECIMAL(20,6),
    fs INT,
    fhzt VARCHAR(255),
    xmdz VARCHAR(255),
    qdrq DATETIME,
    supplement_flag INT,
    type VARCHAR(64),
    main_contract_id BIGINT,
    main_contract_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 合同变更: its approval writes bghhte to the main contract of its htbh and adds a supplement.
CREATE TABLE IF NOT EXISTS t_sjy_htbg (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    org_name VARCHAR(255),
    create_user_name VARCHAR(128),
    operator_id BIGINT,
    operator_name VARCHAR(128),
    remark VARCHAR(1000),
    htbh VARCHAR(64),
    htmc VARCHAR(255),
    xmmc_id BIGINT,
    xmb_name VARCHAR(255),
    xmlx_id BIGINT,
    xmlx_name VARCHAR(255),
    cjlx VARCHAR(255),
    gm VARCHAR(255),
    zt VARCHAR(255),
    bgqhte DECIMAL(20,2),
    bghhte DECIMAL(20,2),
    glffl DECIMAL(20,6),
    fs INT,
    fhzt VARCHAR(255),
    xmdz VARCHAR(255),
    qdrq DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 合同评审: its approval pushes a seal application (t_sjy_yysq).
CREATE TABLE IF NOT EXISTS t_sjy_htps (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    org_id BIGINT,
    org_name VARCHAR(255),
    create_user_name VARCHAR(128),
    htbh VARCHAR(64),
    htmc VARCHAR(255),
    zt VARCHAR(255),
    bgqhte DECIMAL(20,2),
    fs INT,
    yycs INT,
    yylx INT,
    yyzt INT,
    sqcs INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 用印申请 of a design contract (htmc_id: its review in t_sjy_htps).
CREATE TABLE IF NOT EXISTS t_sjy_yysq (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    create_user_name VARCHAR(128),
    htbh VARCHAR(64),
    htmc_id BIGINT,
    htmc_name VARCHAR(255),
    htje DECIMAL(20,2),
    htzt VARCHAR(255),
    sqrq DATETIME,
    sfycl INT,
    sjly VARCHAR(255),
    sjjbr VARCHAR(128),
    jbrsjh BIGINT,
    yzbh VARCHAR(64),
    kzzy VARCHAR(255),
    yylx INT,
    yycs INT,
    yysy VARCHAR(1000),
    yzm VARCHAR(16),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 用印申请子表.
CREATE TABLE IF NOT EXISTS t_sjy_yysq_zi (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 支援单位.
CREATE TABLE IF NOT EXISTS t_sjy_zz (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 岗位基础档案: the posts that 034's person recognition (bid PersonAiMapper.getAllPost) reads.
CREATE TABLE IF NOT EXISTS t_sjy_gwjcda (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    gwmc_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
