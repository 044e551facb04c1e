set -e
T=${1:-target}
# Our own classes are compiled anew each build: kapt reads the AARs' classes from here and must not see stale ones.
rm -rf $T/aar $T/classes; mkdir -p $T/generated-sources/r $T/classes
for f in $T/aars/*.aar; do n=$(basename $f .aar); mkdir -p $T/aar/$n; (cd $T/aar/$n && unzip -qo ../../aars/$n.aar) ; [ -f $T/aar/$n/classes.jar ] && (cd $T/classes && unzip -qo ../aar/$n/classes.jar); done
RES=""
for d in $T/aar/*/res; do RES="$RES -S $d"; done
PKGS=$(for m in $T/aar/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' $m | head -1; done | sort -u | tr '\n' ':')
aapt package -f -m --auto-add-overlay --non-constant-id -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res $RES \
  --extra-packages ${PKGS}com.calnovo.sdk:com.facebook -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=com.audiencemedia.app1049
P
for f in $T/test-aars/*.aar; do n=$(basename $f .aar); [ -f $T/aars/$n.aar ] && continue; mkdir -p $T/test-aar/$n; (cd $T/test-aar/$n && unzip -qo ../../test-aars/$n.aar); [ -f $T/test-aar/$n/classes.jar ] && (cd $T/test-classes && unzip -qo ../test-aar/$n/classes.jar); done
true
