/*
 * Builds CDN delivery URLs as plain strings from these parts: the CDN base, a cloud name
 * (cloudNameOrDefault falls back to "appmaker"), an image or video resource type, an upload path,
 * optional comma-separated transformation tokens, and the asset id with an extension. The image
 * and video methods differ in which size tokens they emit. Crop-style methods compare the
 * requested size with the source size, while resize-style methods emit any positive value. Every
 * builder returns null for an empty id instead of a URL. The only shared state is urlCache, which
 * getCachedCroppedUrl reads and fills.
 */
package app.util2;

import java.util.concurrent.ConcurrentHashMap;

import layout.Dimensions;

import java.util.Locale;

public class CdnUrlBuilder
{
	private static final String CDN_DOMAIN                  = "cdn.vendor.example";
	private static final String CDN_URL                     = "https://" + CDN_DOMAIN + "/";
	private static final String TYPE_IMAGE                  = "image";
	private static final String TYPE_VIDEO                  = "video";
	private static final String MP3_CODEC                   = "mp3";
	private static final String MP4_AUDIO_STREAM            = "aac";
	private static final String TR_CROP_LIMIT               = "c_limit,";
	private static final String TR_WIDTH                    = "w_%d";
	private static final String TR_HEIGHT                   = "h_%d";
	private static final String TR_WIDTH_CROP               = "w_%d";
	private static final String TR_HEIGHT_CROP              = "h_%d";
	private static final String TR_CODEC_EXTRACT_THUMBNAIL  = "so_0";
	private static final String TR_EXTRACT_THUMBNAIL_OFFSET = "so_%d";

	/**
	 * Process-wide and never evicted in this class, so it grows by one entry per distinct key.
	 */
	private static ConcurrentHashMap<String, String> urlCache = new ConcurrentHashMap<>();

	public static String buildMp3Url(String cloudName, String id)
	{
		if (EmptyChecks.isEmptyString(id))
			return null;
		return String.format("http://%s/%s/video/upload/f_%s/%s.mp3", CDN_DOMAIN, cloudNameOrDefault(cloudName),
							 MP3_CODEC, id);
	}

	// The cache key is built from the cloud id and crop size only
	public static String getCachedCroppedUrl(String id, String cloudName, String cloudId, int width, int height, int cropSize)
	{
		if (EmptyChecks.isEmptyString(id))
			return null;
		// Built by string concatenation, so a null cloudId gives a key such as "null300".
		String key = cloudId + cropSize;
		String url = urlCache.get(key);
		// The get and the later put are not atomic, so two threads that miss together both build a
		// URL and the later put wins.
		if (url == null)
		{
			// cropSize serves as both crop width and crop height, so the limit is square: 300
			// gives w_300,h_300 when the source is larger or its size is 0.
			url = buildJpgUrl(cloudName, id, width, height, cropSize, cropSize);
			if (url != null)
				urlCache.put(key, url);
		}
		return url;
	}

	public static String extractFileName(String url)
	{
		if (EmptyChecks.isEmptyString(url))
			return null;
		// Takes the segment after the last slash and cuts it at its first dot.
		// ".../img/abc.v2.jpg" gives "abc" and ".../img/abc" gives "abc". A trailing slash gives
		// "", and a string with no slash gives null.
		int revsi = url.lastIndexOf('/');
		if (revsi == -1)
			return null;
		int sti = url.indexOf('.', revsi);
		if (sti == -1)
			return url.substring(revsi + 1);
		return url.substring(revsi + 1, sti);
	}

	public static String cloudNameOrDefault(String cloudName)
	{
		// The literal text "null" in any letter case counts as missing, just like an empty name.
		return EmptyChecks.isEmptyString(cloudName) || "null".equalsIgnoreCase(cloudName) ? "appmaker" : cloudName;
	}

	public static String buildDefaultImageUrl(String imageId)
	{
		return buildJpgUrl("appmaker", imageId, 0, 0, 0, 0);
	}
	public static String buildImageUrl(String cloudName, String imageId)
	{
		return buildJpgUrl(cloudName, imageId, 0, 0, 0, 0);
	}

	public static String buildJpgUrl(String cloudName, String imageId, int width, int height, int cropWidth, int cropHeight)
	{
		return buildImageUrlWithFormat(cloudName, imageId, width, height, cropWidth, cropHeight, ".jpg");
	}

	public static String buildImageUrlWithFormat(String cloudName, String imageId, int width, int height, int cropWidth, int cropHeight, String format)
	{
		if (EmptyChecks.isEmptyString(imageId))
			return null;
		String dimensions;
		// A crop token is emitted only when it would shrink the image or the source size is
		// unknown (0). Source 1920x1080 with crop 960x540 gives "/c_limit,w_960,h_540", while crop
		// 2000x540 gives "/c_limit,h_540".
		if (cropWidth > 0 || cropHeight > 0)
		{
			dimensions = "";
			if (cropWidth > 0 && (cropWidth < width || width == 0))
				dimensions += String.format(Locale.ROOT, TR_WIDTH_CROP, cropWidth);
			if (cropHeight > 0 && (cropHeight < height || height == 0))
				dimensions += (dimensions.isEmpty() ? "" : ",") + String.format(Locale.ROOT, TR_HEIGHT_CROP, cropHeight);
			// If no token qualified, dimensions stays empty and no transformation segment is
			// added, so the image keeps its original size.
			if (!EmptyChecks.isEmptyString(dimensions))
				dimensions = "/" + TR_CROP_LIMIT + dimensions;
		}
		else
			dimensions = "";
		return new StringBuilder()
				.append(CDN_URL)
				.append(cloudNameOrDefault(cloudName))
				.append("/" + TYPE_IMAGE + "/upload")
				.append(dimensions)
				.append("/").append(imageId).append(format == null ? ".jpg" : format).toString();
	}
	public static String buildImageUrlForSize(String cloudName, String imageId, int width, int height, Dimensions size)
	{
		// Without a target size the crop defaults to 960x540.
		if (size == null)
			return buildJpgUrl(cloudName, imageId, width, height, 960, 540);
		else
			return buildJpgUrl(cloudName, imageId, width, height, size.width, size.height);
	}

	public static String buildResizedJpgUrl(String cloudName, String imageId, int width, int height)
	{
		if (EmptyChecks.isEmptyString(imageId))
			return null;
		String dimensions = "";
		// Unlike buildImageUrlWithFormat, any positive width or height is emitted without
		// comparing it to a source size: 300x0 gives "/c_limit,w_300".
		if (width > 0)
			dimensions += String.format(Locale.ROOT, TR_WIDTH_CROP, width);
		if (height > 0)
			dimensions += (dimensions.isEmpty() ? "" : ",") + String.format(Locale.ROOT, TR_HEIGHT_CROP, height);
		if (!EmptyChecks.isEmptyString(dimensions))
			dimensions = "/" + TR_CROP_LIMIT + dimensions;
		return new StringBuilder()
				.append(CDN_URL)
				.append(cloudNameOrDefault(cloudName))
				.append("/" + TYPE_IMAGE + "/upload")
				.append(dimensions)
				.append("/").append(imageId).append(".jpg").toString();
	}
	
	public static String buildPngUrl(String cloudName, String imageId)
	{
		return buildImageUrlWithFormat(cloudName, imageId, 0, 0, 0, 0, ".png");
	}	

	public static String buildVideoThumbnailUrl(String cloudName, String videoId)
	{
		if (EmptyChecks.isEmptyString(videoId))
			return null;
		return new StringBuilder()
				.append(CDN_URL)
				.append(cloudNameOrDefault(cloudName))
				.append("/" + TYPE_VIDEO + "/upload/" + TR_CODEC_EXTRACT_THUMBNAIL)
				.append("/").append(videoId).append(".jpg").toString();
	}

	public static String buildVideoFrameUrl(String cloudName, String videoId, int videoWidth, int videoHeight, int frameWidth, int frameHeight, int seconds)
	{
		if (EmptyChecks.isEmptyString(videoId))
			return null;
		String dimensions;
		if (frameWidth > 0 || frameHeight > 0)
		{
			dimensions = "";
			// Here a source size of 0 suppresses the token, because the test is a strict less-than
			// with no zero case.
			if (frameWidth > 0 && frameWidth < videoWidth)
				dimensions += String.format(Locale.ROOT, TR_WIDTH_CROP, frameWidth);
			if (frameHeight > 0 && frameHeight < videoHeight)
				dimensions += (dimensions.isEmpty() ? "" : ",") + String.format(Locale.ROOT, TR_HEIGHT_CROP, frameHeight);
			if (!EmptyChecks.isEmptyString(dimensions))
				dimensions = TR_CROP_LIMIT + dimensions + ',';
		}
		else
			dimensions = "";
		StringBuilder sb = new StringBuilder()
				.append(CDN_URL)
				.append(cloudNameOrDefault(cloudName))
				.append("/" + TYPE_VIDEO + "/upload/")
				.append(dimensions)
				.append(String.format(Locale.ROOT, TR_EXTRACT_THUMBNAIL_OFFSET, seconds)).append("/").append(videoId)
				.append(".jpg");
		String url = sb.toString();
		return url;
	}

	public static String buildVideoFrameUrlForSize(String cloudName, String videoId, int videoWidth, int videoHeight, Dimensions size)
	{
		if (size == null)
			return buildVideoFrameUrl(cloudName, videoId, videoWidth, videoHeight, 960, 540, 0);
		else
			return buildVideoFrameUrl(cloudName, videoId, videoWidth, videoHeight, size.width, size.height, 0);
	}

	public static String buildMp4Url(String cloudName, String id)
	{
		if (EmptyChecks.isEmptyString(id))
			return null;
		// The audio and video codec parameters are fixed; only cloudName and id vary.
		return String.format("https://%s/%s/video/upload/ac_%s,f_mp4,vc_%s:%s/%s.mp4", CDN_DOMAIN,
							 cloudNameOrDefault(cloudName),
							 MP4_AUDIO_STREAM, "h264", "baseline:3.0", id);
	}

	public static String buildVideoUrl(String cloudName, String videoId, int width, int height, String optionalFormat)
	{
		if (EmptyChecks.isEmptyString(videoId))
			return null;
		String dimensions = "";
		// Size tokens follow the resize rule, so any positive value is emitted; a null
		// optionalFormat appends ".jpg".
		if (width > 0)
			dimensions += String.format(Locale.ROOT, TR_WIDTH, width);
		if (height > 0)
			dimensions += (dimensions.isEmpty() ? "" : ",") + String.format(Locale.ROOT, TR_HEIGHT, height);
		if (!EmptyChecks.isEmptyString(dimensions))
			dimensions = "/" + TR_CROP_LIMIT + dimensions;
		return new StringBuilder()
				.append(CDN_URL)
				.append(cloudNameOrDefault(cloudName))
				.append("/" + TYPE_VIDEO + "/upload")
				.append(dimensions)
				.append("/").append(videoId).append(optionalFormat == null ? ".jpg" : optionalFormat).toString();
	}
}
