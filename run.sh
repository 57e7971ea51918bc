#!/usr/bin/env bash
# ./run.sh start WORKSPACE: builds the plug-in, assembles Eclipse 4.26 in target/ide and starts it with the plug-in.
# ./run.sh test: the same with the test fragment on a new workspace; exits non-zero when a test fails.
set -eu
cd "$(dirname "$0")"
top=$PWD ide=$PWD/target/ide
if ! [ -e /usr/lib/eclipse/plugins/org.eclipse.ui.editors_3.14.400.jar -a -x /usr/bin/xvfb-run -a -x /usr/bin/xauth ]; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q --no-install-recommends xvfb xauth libgtk-3-0 \
    libeclipse-{ui-ide-application,ui-editors,e4-ui-workbench-addons-swt,e4-ui-css-swt-theme,ui-navigator-resources,ui-views-properties-tabbed,ltk-core-refactoring,ltk-ui-refactoring,team-core,team-ui,ui-console,search,help,core-variables,debug-core,emf-ecore-change}-java \
    lib{batik,xml-commons-external,commons-jxpath,servlet-api,jsp-api,el-api,jna,xz}-java
fi
mvn -q -B package
if ! [ -e "$ide/done" ]; then
  mkdir -p "$ide/plugins" && cd "$ide/plugins"
  cp -L /usr/lib/eclipse/plugins/*.jar /usr/share/java/eclipse-emf-ecore-change.jar .
  for j in batik-{css,util,i18n,constants,shared-resources,gui-util,awt-util} xml-apis-ext commons-jxpath commons-io \
    commons-logging xmlgraphics-commons servlet-api jsp-api el-api jna jna-platform xz; do cp -L /usr/share/java/$j.jar .; done
  for a in org.eclipse.platform:org.eclipse.{swt,swt.gtk.linux.$(uname -m)}:3.122.0 org.eclipse.platform:org.eclipse.equinox.event:1.6.200 \
    org.apache.felix:org.apache.felix.scr:2.2.6 org.osgi:org.osgi.service.{event:1.4.1,cm:1.6.1,prefs:1.1.2,component:1.5.1,device:1.1.1,metatype:1.4.1,provisioning:1.2.0,upnp:1.2.1,useradmin:1.1.1,wireadmin:1.0.2} \
    org.osgi:org.osgi.util.{function:1.2.0,promise:1.3.0} jakarta.annotation:jakarta.annotation-api:1.3.5 jakarta.inject:jakarta.inject-api:1.0.5 \
    com.ibm.icu:icu4j:72.1 org.eclipse.birt.runtime:org.w3c.css.sac:1.3.1.v200903091627 org.bouncycastle:{bcpg,bcprov,bcutil}-jdk18on:1.72; do
    mvn -q -B dependency:copy -Dartifact="$a" -DoutputDirectory=.
  done
  touch "$ide/done" && cd "$top"
fi
bundles=
for j in "$ide"/plugins/*.jar "$top"/target/de.umlp.ocl.plugin-1.0.0.jar ${1/start/}; do
  case ${j##*/} in
    org.eclipse.osgi_*) continue ;;
    org.eclipse.equinox.common_* | org.apache.felix.scr-* | org.eclipse.equinox.event-*) j=$j@2:start ;;
    org.eclipse.core.runtime_*) j=$j@start ;;
    test) j=$top/target/test-classes/ ;;
  esac
  bundles=$bundles,reference:file:$j
done
rm -rf "$ide/configuration" && mkdir -p "$ide/configuration"
printf 'osgi.bundles=%s\nosgi.bundles.defaultStartLevel=4\neclipse.application=org.eclipse.ui.ide.workbench\n' "${bundles#,}" \
  >"$ide/configuration/config.ini"
x=() t=infinity
[ -n "${DISPLAY:-}" ] || x=(xvfb-run -a -s "-screen 0 1280x1024x24")
[ "$1" = start ] || t=1200
"${x[@]}" timeout $t java -cp "$ide"/plugins/org.eclipse.osgi_3.18.200.jar org.eclipse.core.runtime.adaptor.EclipseStarter \
  -configuration "file:$ide/configuration" -data "${2:-$(mktemp -d)}" -consoleLog
