/*
 * Groups the access key id, key secret, bucket name, expiration and security token that an upload
 * uses, with a list of picture entries. Each entry gives a picture id, URL and upload path. Both
 * classes define only getters.
 */
package com.solvotix.common.component.entity;

import java.util.List;

public class UploadToken {

  private String accessKeyId;
  private String accessKeySecret;
  private String bucketName;
  private String expiration;
  private String securityToken;
  private List<PicInfoBean> picInfo;

  public String getAccessKeyId() {
    return accessKeyId;
  }

  public String getAccessKeySecret() {
    return accessKeySecret;
  }

  public String getBucketName() {
    return bucketName;
  }

  public String getExpiration() {
    return expiration;
  }

  public List<PicInfoBean> getPicInfo() {
    return picInfo;
  }

  public String getSecurityToken() {
    return securityToken;
  }

  public static class PicInfoBean {

    private String picId;
    private String picUrl;
    private String uploadPath;

    public String getPicId() {
      return picId;
    }


    public String getPicUrl() {
      return picUrl;
    }

    public String getUploadPath() {
      return uploadPath;
    }

  }
}
