package com.almefen.dating.bean.common;

/**
 * 服务端下发的资源位 (钻石钱包的 resource); no field of it is read yet.
 */
public class ServerResourceBean {
}
